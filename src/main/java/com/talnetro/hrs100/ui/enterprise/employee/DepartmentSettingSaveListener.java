/*
 * Save-button listener with the same steps as the done and submit listeners: post groupIDList on
 * the default EventBus, null the static departmentInfo, then finish all activities. Posting comes
 * first because it reads the field cleared next.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.dialog.ActivityStackManager;

import org.greenrobot.eventbus.EventBus;

class DepartmentSettingSaveListener implements View.OnClickListener {
    final DepartmentSettingActivity activity;

    DepartmentSettingSaveListener(DepartmentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 保存结果，通知刷新UI
        EventBus.getDefault().post(DepartmentSettingActivity.departmentInfo.groupIDList);
        // 设置部门信息对象为空，准备回收内存
        DepartmentSettingActivity.departmentInfo = null;
        // 完成部门设置，关闭Activity
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
