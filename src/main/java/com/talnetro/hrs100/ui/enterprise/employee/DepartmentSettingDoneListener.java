/*
 * Done-button listener: it posts the chosen groupIDList on the default EventBus, clears the static
 * departmentInfo, and finishes all activities through ActivityStackManager. The post has to come
 * before the field is nulled, since it reads the list from it.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.dialog.ActivityStackManager;

import org.greenrobot.eventbus.EventBus;

class DepartmentSettingDoneListener implements View.OnClickListener {
    final DepartmentSettingActivity activity;

    DepartmentSettingDoneListener(DepartmentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 发布已选择的部门列表
        EventBus.getDefault().post(DepartmentSettingActivity.departmentInfo.groupIDList);
        // 设置部门信息对象为空，准备回收内存
        DepartmentSettingActivity.departmentInfo = null;
        // 完成部门设置，关闭Activity
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
