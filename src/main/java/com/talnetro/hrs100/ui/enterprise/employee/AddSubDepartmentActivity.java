/*
 * Creates a sub-department under a given group, or renames an existing one, depending on whether a
 * name arrives in the intent. initData fixes the mode and prefills the title and the field. The
 * save button validates the name and calls addEmployeeGroup or editEmployeeGroup to match, each
 * with its own callback that receives this activity.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

// 添加子部门页面
public class AddSubDepartmentActivity extends BaseActivity {

    @ViewInject(R.id.relativeTitle) MyRelativeTitle titleBar;
    @ViewInject(R.id.editDepartmentName) EditText departmentNameEdit;

    // 父级部门Id和企业Id
    private int parentGroupId, enterpriseId;
    /**
     * 0 means add and 1 means rename; it is set once in initData from whether the name extra is
     * present.
     */
    int editMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sub_department);
        subTag = "添加子部门页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        enterpriseId = BaseApplication.appPreferences.getOrgId();
        // An organisation id of 0 means none is stored, so the screen closes instead of
        // submitting.
        if (enterpriseId == 0) {
            showShortToast("信息有误,请稍后重试!");
            finish();
        } else {
            // A missing groupId becomes 0; in rename mode this same id is the group passed to
            // editEmployeeGroup.
            parentGroupId = intent.getIntExtra("groupId", 0);
            String name = intent.getStringExtra("name");
            if (TextUtils.isEmpty(name)) {
                editMode = 0;
                titleBar.setTitleText("添加子部门");
            } else {
                editMode = 1;
                titleBar.setTitleText("修改部门名称");
                departmentNameEdit.setText(name);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:  // 返回按钮
                finish();
                break;

            case R.id.btnRight:  // 保存并提交
                String departmentName = departmentNameEdit.getText().toString().trim(); // 获取部门名称
                // 判断输入是否合法
                if (!InputValidator.validateDepartmentName(context, false, departmentName)) return;
                if (editMode == 0) {
                    EnterpriseNetwork.getTimestamp().addEmployeeGroup(enterpriseId, departmentName, parentGroupId, new AddSubDepartmentResultCallback(this, context));
                } else {
                    // The rename callback also receives the new name.
                    EnterpriseNetwork.getTimestamp().editEmployeeGroup(parentGroupId, departmentName, new AddSubDepartmentRenameCallback(this, context, departmentName));
                }
                break;
        }
    }
}
