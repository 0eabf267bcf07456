/*
 * Handles taps on department check boxes and on the close icon of chosen-department chips, keeping
 * three things in step: the static departmentInfo (groupIDList and groupCount), the check state in
 * departmentAdapter, and chosenAdapter plus the count on chooseButton. Checking appends a group;
 * unchecking or closing a chip removes one, but neither path lets the list drop below one entry.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.view.View;
import android.widget.CheckBox;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TagClickListener;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;
import com.talnetro.hrs100.entity.EntityGroup;

class DepartmentSettingGroupAdapterListener extends TagClickListener {
    final DepartmentSettingActivity activity;

    DepartmentSettingGroupAdapterListener(DepartmentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(int position, View view) {
        switch (view.getId()) {
            case R.id.cbGroupName:// 部门已选择复选框操作
                CheckBox checkBox = (CheckBox) view;
                EntityEmployeeGroup entityEmployeeGroup = activity.groupItems.get(position);
                // totalSize is read before any add or remove, so it is the count before this tap;
                // with one group selected, unchecking it fails the totalSize > 1 test and the box
                // is re-checked.
                int totalSize = DepartmentSettingActivity.departmentInfo.groupIDList.size();
                EntityGroup entityGroup = new EntityGroup(entityEmployeeGroup.id, entityEmployeeGroup.name);

                if (checkBox.isChecked()) {
                    // groupCount is kept beside groupIDList rather than derived from it, so both
                    // must change together or the button text stops matching the list.
                    DepartmentSettingActivity.departmentInfo.groupCount++;
                    DepartmentSettingActivity.departmentInfo.groupIDList.add(entityGroup);
                    activity.setGroupChecked(entityEmployeeGroup.id, true);
                } else {
                    // 至少保留一个选项
                    if (totalSize > 1) {
                        activity.setGroupChecked(entityEmployeeGroup.id, false);
                        DepartmentSettingActivity.departmentInfo.groupCount--;
                        // 循环移除对应数据
                        for (int i = 0; i < totalSize; i++) {
                            // Groups are matched by groupId because entityGroup is a newly built
                            // object, never the same instance as a list entry; break stops after
                            // the first match.
                            if (entityGroup.groupId == DepartmentSettingActivity.departmentInfo.groupIDList.get(i).groupId) {
                                DepartmentSettingActivity.departmentInfo.groupIDList.remove(i);
                                break;
                            }
                        }
                    } else {
                        // 至少保留一个选项。重新选中，不收回。
                        checkBox.setChecked(true);
                    }
                }
                // 重新赋值
                activity.chosenAdapter.setGroups(DepartmentSettingActivity.departmentInfo.
                        groupIDList);
                activity.chosenAdapter.notifyDataSetChanged();
                // 显示数目
                activity.chooseButton.setText("已选择(" + DepartmentSettingActivity.departmentInfo.groupCount + ")");
                break;
            case R.id.imageClose:// 部门已选择删除（X）操作
                // 至少保留一个选项
                if (DepartmentSettingActivity.departmentInfo.groupIDList.size() <= 1) {
                    break;
                }
                // Here position indexes groupIDList, not groupItems; it is saved in chosenPosition
                // because the loop below reuses position for the row index in groupItems.
                int chosenPosition = position;
                entityGroup = DepartmentSettingActivity.departmentInfo.groupIDList.get(chosenPosition);
                for (int i = 0; i < activity.groupItems.size(); i++) {
                    entityEmployeeGroup = activity.groupItems.get(i);
                    if (entityEmployeeGroup.id == entityGroup.groupId) {
                        position = activity.groupItems.indexOf(entityEmployeeGroup);
                        // The department row whose id matches the removed chip is unticked so the
                        // list and the chips agree.
                        activity.departmentAdapter.setItemChecked(position, false);
                        activity.departmentAdapter.notifyDataSetChanged();
                    }
                }
                DepartmentSettingActivity.departmentInfo.groupIDList.remove(chosenPosition);
                // 处理点击反馈
                DepartmentSettingActivity.departmentInfo.groupCount--;
                activity.chosenAdapter.setGroups(DepartmentSettingActivity.departmentInfo.
                        groupIDList);
                activity.chosenAdapter.notifyDataSetChanged();
                // 显示数目
                activity.chooseButton.setText("已选择(" + DepartmentSettingActivity.departmentInfo.groupCount + ")");
                break;
            default:
                break;
        }
    }
}
