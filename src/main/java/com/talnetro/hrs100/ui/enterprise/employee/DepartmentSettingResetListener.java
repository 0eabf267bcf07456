/*
 * Cancel listener for department setting: it drops the static departmentInfo without posting
 * anything, so no selection reaches EventBus subscribers, and then finishes all activities through
 * ActivityStackManager.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

import com.talnetro.hrs100.dialog.ActivityStackManager;

class DepartmentSettingResetListener implements View.OnClickListener {
    final DepartmentSettingActivity activity;

    DepartmentSettingResetListener(DepartmentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 取消（选择部门）操作，关闭所有Activity
        // 设置部门信息对象为空，准备回收内存
        DepartmentSettingActivity.departmentInfo = null;
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
