/*
 * Submit-button listener that publishes the chosen groupIDList through the default EventBus,
 * clears the static departmentInfo, and closes all activities via ActivityStackManager; the post
 * precedes the clearing because it reads the list from departmentInfo.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.dialog.ActivityStackManager;

import org.greenrobot.eventbus.EventBus;

class DepartmentSettingSubmitListener implements View.OnClickListener {
    final DepartmentSettingActivity activity;

    DepartmentSettingSubmitListener(DepartmentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 提交设置结果，通知刷新UI
        EventBus.getDefault().post(DepartmentSettingActivity.departmentInfo.groupIDList);
        // 设置部门信息对象为空，准备回收内存
        DepartmentSettingActivity.departmentInfo = null;
        // 提交操作，关闭所有Activity
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
