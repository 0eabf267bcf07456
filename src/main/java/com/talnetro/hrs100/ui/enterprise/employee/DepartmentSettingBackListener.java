/*
 * Back-button listener that finishes only this DepartmentSettingActivity, leaving the static
 * departmentInfo and any earlier department levels untouched.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

class DepartmentSettingBackListener implements View.OnClickListener {
    final DepartmentSettingActivity activity;

    DepartmentSettingBackListener(DepartmentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 返回操作，关闭当前Activity
        activity.finish();
    }
}
