/*
 * Lets the user pick which departments an employee belongs to. The selection lives in the static
 * departmentInfo, read from the intent or created empty, so other classes and later resumes see
 * the same object. The browsable list comes from getColleagueList for groupId, and showGroups or
 * showEmpty render a loaded or empty result. Loaded items are checked when their id appears in the
 * selection, while a second list shows the selection itself. Leaving or confirming goes through a
 * yes/no dialog whose listener classes handle both answers.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.DepartmentSettingAdapter;
import com.talnetro.hrs100.adapter.SelectedGroupAdapter;
import com.talnetro.hrs100.adapter.TagClickListener;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.ActivityStackManager;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoEnterpriseEmployeeList;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;
import com.talnetro.hrs100.entity.EntityGroup;
import com.talnetro.hrs100.entity.EntitySetDepartmentInfo;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

// 部门设置Activity
public class DepartmentSettingActivity extends BaseActivity {

    @ViewInject(R.id.textNowDepartment) TextView nowDepartmentText;
    @ViewInject(R.id.btnHaveChoose) Button chooseButton;
    @ViewInject(R.id.listViewDepartment) ListView departmentList;
    @ViewInject(R.id.listViewChoose) ListView chosenList;
    @ViewInject(R.id.relativeChoose) RelativeLayout chooseLayout;
    @ViewInject(R.id.relativeNoData) RelativeLayout noDataLayout;

    /**
     * groupId is the group passed to getColleagueList; it is 0 when the intent gives none.
     */
    private int enterpriseId, groupId;

    // 当前选择的部门信息
    public static EntitySetDepartmentInfo departmentInfo;

    // 部门列表信息
    List<EntityEmployeeGroup> groupItems = new ArrayList<>();
    DepartmentSettingAdapter departmentAdapter;
    SelectedGroupAdapter chosenAdapter;
    // 返回时是否提示保存修改
    private boolean needSaveTips;
    private String groupName;

    // 选择部门数据
    private TagClickListener selectionListener = new DepartmentSettingGroupAdapterListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_setting);
        subTag = "部门设置页面";
        init();
    }

    @Override
    protected void initData() {
        // Registers with ActivityStackManager before the organisation check, so even a screen that
        // closes at once is recorded.
        ActivityStackManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        enterpriseId = BaseApplication.appPreferences.getOrgId();
        groupName = intent.getStringExtra("groupName");
        if (enterpriseId == 0) {
            showShortToast("数据有误,请稍后重试!");
            finish();
        } else {
            // Save prompts are on unless the caller passes needSaveTips as false.
            needSaveTips = intent.getBooleanExtra("needSaveTips", true);
            groupId = intent.getIntExtra("groupId", 0);
            // Replaces the shared static selection each time the screen opens; a missing extra
            // yields a fresh empty one.
            departmentInfo = (EntitySetDepartmentInfo) intent.getSerializableExtra("entitySetDepartmentInfo");
            if (null == departmentInfo) {
                departmentInfo = new EntitySetDepartmentInfo();
            }
            // Both adapters share selectionListener, so clicks in either list reach the same
            // handler.
            departmentAdapter = new DepartmentSettingAdapter(LayoutInflater.from(this), selectionListener);
            departmentAdapter.setItems(groupItems);
            departmentList.setAdapter(departmentAdapter);

            chosenAdapter = new SelectedGroupAdapter(LayoutInflater.from(this), selectionListener);
            chosenAdapter.setGroups(departmentInfo.groupIDList);
            chosenList.setAdapter(chosenAdapter);

            // Runs before loading, so the header and count show before the list arrives.
            refreshHeader();
            // 根据部门ID加载部门信息
            loadGroups();
        }
    }

    private void refreshHeader() {
        // Seeds the selection only when it is empty and groupId is 0. For example, an empty list
        // with groupName X becomes one entry (0, X) with a count of 1. With a nonzero groupId, an
        // empty selection stays empty.
        if (ListUtils.isEmpty(departmentInfo.groupIDList) && groupId == 0) {
            departmentInfo.groupIDList.add(new EntityGroup(groupId, groupName));
            departmentInfo.groupCount = 1;
            departmentInfo.groupName = groupName;
        }
        // 显示当前部门
        nowDepartmentText.setText(departmentInfo.groupName);
        // 显示已选择部门个数
        chooseButton.setText("已选择(" + departmentInfo.groupCount + ")");
    }

    @Override
    protected void initListener() {
        // 部门列表项
        departmentList.setOnItemClickListener(new DepartmentSettingItemClickListener(this));
        // 已选择列表项
        chosenList.setOnItemClickListener(new DepartmentSettingEmptyItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        String tips = "";
        switch (v.getId()) {
            case R.id.buttonReturn:  // 返回按钮
                // Without save prompts the return button just closes; otherwise a yes/no dialog
                // hands the answer to DepartmentSettingDoneListener or
                // DepartmentSettingBackListener.
                if (!needSaveTips) {
                    finish();
                } else {
                    tips = "是否保存修改";
                    // 显示提示信息
                    DialogUtils2.showMessageDialog(context, "温馨提示", tips, "是", "否",
                            new DepartmentSettingDoneListener(this),
                            new DepartmentSettingBackListener(this));
                }
                break;

            case R.id.btnSure:  // 确定按钮
                // Confirming always asks first; yes goes to DepartmentSettingSubmitListener and no
                // to DepartmentSettingResetListener.
                tips = "是否保存修改";
                // 显示提示信息
                DialogUtils2.showMessageDialog(context, "温馨提示", tips, "是", "否",
                        new DepartmentSettingSubmitListener(this),
                        new DepartmentSettingResetListener(this));
                break;

            // Toggles the overlay of chosen departments; tapping its background placeholder hides
            // it again.
            case R.id.btnHaveChoose:  // 已经选择部门按钮
                // 是否显示选择的列表
                if (chooseLayout.getVisibility() == View.GONE) {
                    chooseLayout.setVisibility(View.VISIBLE);
                } else {
                    chooseLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.viewView:  // 下拉列表背景占位布局
                chooseLayout.setVisibility(View.GONE);
                break;
        }
    }

    // 加载部门信息
    private void loadGroups() {
        // The organisation and group ids are sent with a fixed 1 and an empty string; the callback
        // receives this activity both as owner and as context.
        EnterpriseNetwork.getTimestamp().getColleagueList(enterpriseId, 1, groupId, "", new DepartmentSettingLoadResultCallback(this, this));
    }

    // 访问网络没有数据,显示空布局
    final void showEmpty() {
        // 显示没有数据布局
        noDataLayout.setVisibility(View.VISIBLE);
        // 隐藏列表布局
        departmentList.setVisibility(View.GONE);
        // 清空列表
        groupItems.clear();
        // 给适配器设置列表数据
        departmentAdapter.setItems(groupItems);
        // The items are cleared, so the adapter holds nothing while the empty layout shows.
        departmentAdapter.notifyDataSetChanged();
    }

    // 展现所有部门
    final void showGroups(DtoEnterpriseEmployeeList dtoEnterpriseEmployeeList) {
        noDataLayout.setVisibility(View.GONE);
        departmentList.setVisibility(View.VISIBLE);
        // The list is rebuilt from scratch, so a reply without groupList leaves it empty while the
        // list view is still shown.
        groupItems.clear();
        // 添加部门基本信息
        if (!ListUtils.isEmpty(dtoEnterpriseEmployeeList.groupList)) {
            groupItems.addAll(dtoEnterpriseEmployeeList.groupList);
        }
        // 再把部门列表给适配器再次赋值一遍
        departmentAdapter.setItems(groupItems);
        // 再执行部门是否选中操作
        checkSelectedGroups();
        // Check marks are applied before the single notify, so they appear together with the new
        // items.
        departmentAdapter.notifyDataSetChanged();
    }

    // 再次遍历检查部门是否选中
    private void checkSelectedGroups() {
        // Checks every loaded department whose id matches a selected group. For example, selected
        // ids 3 and 7 against loaded ids 7, 5, 3 check positions 0 and 2. Unselected items are not
        // unchecked here.
        if (!ListUtils.isEmpty(departmentInfo.groupIDList)) {
            for (EntityGroup entityGroup : departmentInfo.groupIDList) {
                for (int i = 0; i < groupItems.size(); i++) {
                    EntityEmployeeGroup entityEmployeeGroup = groupItems.get(i);
                    if (entityEmployeeGroup.id == entityGroup.groupId) {
                        int index = groupItems.indexOf(entityEmployeeGroup);
                        departmentAdapter.setItemChecked(index, true);
                    }
                }
            }
        }
    }

    // 设置item是否选中
    final void setGroupChecked(int groupId, boolean isChecked) {
        // Sets the check state of every loaded department with this id; an id not in the loaded
        // list changes nothing.
        for (int i = 0; i < groupItems.size(); i++) {
            EntityEmployeeGroup entityEmployeeGroup = groupItems.get(i);
            if (entityEmployeeGroup.id == groupId) {
                int index = groupItems.indexOf(entityEmployeeGroup);
                departmentAdapter.setItemChecked(index, isChecked);
            }
        }
    }

    // 如果用户按返回键，弹出选择框
    @Override
    public void onBackPressed() {
        String tips;
        // Back follows the same rule as the return button but uses DepartmentSettingSaveListener
        // and DepartmentSettingCloseListener; without prompts, the default back handling closes
        // the screen.
        if (needSaveTips) {
            tips = "是否保存修改";
            // 显示提示信息
            DialogUtils2.showMessageDialog(context, "温馨提示", tips, "是", "否",
                    new DepartmentSettingSaveListener(this),
                    new DepartmentSettingCloseListener(this));
        } else {
            super.onBackPressed();
        }
    }

    // 再次回调的时候进行数据刷新
    @Override
    protected void onResume() {
        // Reapplies the shared selection on each resume, since the static departmentInfo may have
        // changed while another screen was on top. The count shown is groupCount, not the list
        // size.
        super.onResume();
        // 给适配器设置分组
        chosenAdapter.setGroups(departmentInfo.groupIDList);
        // 刷新适配器
        chosenAdapter.notifyDataSetChanged();
        // 设置已选择数量
        chooseButton.setText("已选择(" + departmentInfo.groupCount + ")");
    }

}
