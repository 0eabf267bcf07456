/*
 * Collects a new employee's name, phone, ID card number and position, plus the departments they
 * belong to, and submits them through EnterpriseNetwork.addEmployee. The department choice lives
 * in selectedGroups. initData seeds it with the group passed in the intent, using the organisation
 * name when none is named. The department row copies it into departmentInfo and hands that to
 * DepartmentSettingActivity, and updated lists arrive back as EventBus events. Registering with
 * EventBus in initData is paired with unregistering in onDestroy.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.google.gson.GsonBuilder;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.entity.EntityGroup;
import com.talnetro.hrs100.entity.EntitySetDepartmentInfo;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ViewInject;

public class AddNewEmployeeActivity extends BaseActivity {

    @ViewInject(R.id.editEmployeeName) EditText employeeNameEdit;
    @ViewInject(R.id.editEmployeePhone) EditText employeePhoneEdit;
    @ViewInject(R.id.editEmployeeId) EditText employeeIdEdit;
    @ViewInject(R.id.editPosition) EditText positionEdit;
    @ViewInject(R.id.textDepartment) TextView departmentText;

    private String groupName;
    private int groupId;
    /**
     * Reused on every department-row click; its list is cleared and refilled from selectedGroups
     * each time, so the setting screen gets the current choice.
     */
    EntitySetDepartmentInfo departmentInfo;
    /**
     * Departments for the new employee, serialized to JSON on save; an empty list would be sent as
     * [].
     */
    List<EntityGroup> selectedGroups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_employee);
        subTag = "添加新员工页面";
        init();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // A missing groupId extra becomes 0.
        groupId = intent.getIntExtra("groupId", 0);
        groupName = intent.getStringExtra("groupName");
        // Without a group name in the intent, falls back to the organisation name stored in
        // preferences.
        if (TextUtils.isEmpty(groupName)) {
            groupName = BaseApplication.appPreferences.getOrgName();
        }
        departmentInfo = new EntitySetDepartmentInfo();
        // Seeds the intent's group only when nothing is selected yet, then shows it in the
        // department row.
        if (ListUtils.isEmpty(selectedGroups)) {
            selectedGroups.add(new EntityGroup(groupId, groupName));
            // 显示部门
            showGroupNames();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:  // 返回按钮
                finish();
                break;

            case R.id.btnSave:  // 保存
                saveEmployee();
                break;

            case R.id.relativeDepartment:  // 选择部门
                // 跳转到部门分配页面
                departmentInfo.groupName = BaseApplication.appPreferences.getOrgName();
                // groupCount mirrors the list size; for example, two selected groups appear as a
                // count of 2 in the setting screen's header.
                departmentInfo.groupCount = selectedGroups.size();
                departmentInfo.groupIDList.clear();
                departmentInfo.groupIDList.addAll(selectedGroups);
                startActivity(new Intent(context, DepartmentSettingActivity.class)
                        .putExtra("entitySetDepartmentInfo", departmentInfo)
                        .putExtra("groupId", 0)
                        .putExtra("groupName", groupName));
                break;
        }
    }

    /**
     * Validates name, phone, ID card and position in that order, returning at the first failure so
     * nothing is sent; the trimmed values and the group JSON then go to addEmployee with an
     * AddEmployeeCallback that receives this activity.
     */
    private void saveEmployee() {
        String userName = employeeNameEdit.getText().toString().trim();
        // 验证姓名
        if (!InputValidator.validateRealName(context, false, userName, "员工")) return;
        String userPhoneNumber = employeePhoneEdit.getText().toString().trim();
        // 验证手机号
        if (!InputValidator.validatePhone(context, true, userPhoneNumber)) return;
        String identityCard = employeeIdEdit.getText().toString().trim();
        // 验证身份证
        if (!InputValidator.validateIdCard(context, true, identityCard)) return;
        String position = positionEdit.getText().toString().trim();
        // 验证员工职位
        if (!InputValidator.validatePosition(context, true, position)) return;
        // 把所选取的部门列表信息转成Json格式
        String groupJson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(selectedGroups);
        // The group JSON built just above holds only the fields of EntityGroup marked @Expose.
        EnterpriseNetwork.getTimestamp().addEmployee(userName, userPhoneNumber, identityCard, position, groupJson, new AddEmployeeCallback(this, context));
    }

    // 部门列表事件通知
    @Subscribe
    public void onEventMainThread(List<EntityGroup> selectGroupList) {
        // A plain @Subscribe method runs on the posting thread, so handling of the new list is
        // posted to the UI thread through AddNewEmployeeGroupUpdater.
        runOnUiThread(new AddNewEmployeeGroupUpdater(this, selectGroupList));
    }

    // 显示部门名称
    final void showGroupNames() {
        // Joins group names with newlines; for example, groups A and B display as A, a line break,
        // then B. The text is reset on each pass, so the last pass leaves the full list, and an
        // empty list leaves the view unchanged.
        String groupNames = "";
        for (EntityGroup entityGroup : selectedGroups) {
            if (TextUtils.isEmpty(groupNames)) {
                groupNames = entityGroup.groupName;
            } else {
                groupNames = groupNames + "\n" + entityGroup.groupName;
            }
            departmentText.setText(groupNames);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unregisters when registered, which covers an activity destroyed before initData
        // ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
