/*
 * Close-button listener that finishes only the current DepartmentSettingActivity; unlike the
 * reset, save and submit listeners it neither clears departmentInfo nor closes the stack.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;

class DepartmentSettingCloseListener implements View.OnClickListener {
    final DepartmentSettingActivity activity;

    DepartmentSettingCloseListener(DepartmentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 关闭操作，关闭当前Activity
        activity.finish();
    }
}
