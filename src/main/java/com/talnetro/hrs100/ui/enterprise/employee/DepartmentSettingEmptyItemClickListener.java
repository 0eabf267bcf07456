/*
 * Item-click listener whose handler does nothing, so taps on the rows of any list it is attached
 * to have no effect.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;
import android.widget.AdapterView;

class DepartmentSettingEmptyItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentSettingActivity activity;

    DepartmentSettingEmptyItemClickListener(DepartmentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 不处理
    }
}
