/*
 * Opens the next level of departments when a row with sub-groups is tapped: it records the row's
 * name in the shared departmentInfo and starts another DepartmentSettingActivity, passing
 * departmentInfo plus the row's id and name.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;

/**
 * 分组列表点击监听
 */
class DepartmentSettingItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentSettingActivity activity;

    DepartmentSettingItemClickListener(DepartmentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EntityEmployeeGroup entityEmployeeGroup = activity.groupItems.get(position);

        // Rows with subGroupCount of 0 are the last level; a tap on them does nothing here.
        if (entityEmployeeGroup.subGroupCount > 0) {
            // groupName is written into the shared object before it goes into the Intent, so the
            // passed departmentInfo already carries the tapped name.
            DepartmentSettingActivity.departmentInfo.groupName = entityEmployeeGroup.name;
            // 显示下一层企业部门
            activity.startActivity(new Intent(BaseActivity.context, DepartmentSettingActivity.class)
                    .putExtra("entitySetDepartmentInfo", DepartmentSettingActivity.departmentInfo)
                    .putExtra("groupId", entityEmployeeGroup.id)
                    .putExtra("groupName", entityEmployeeGroup.name)
                    .putExtra("needSaveTips", false));
        }
    }
}
