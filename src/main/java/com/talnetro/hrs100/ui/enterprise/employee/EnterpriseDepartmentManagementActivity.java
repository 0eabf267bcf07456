/*
 * Shows one department, taken from the intent's groupId and groupName, with its sub-departments
 * fetched for the organisation id in preferences. From here the department can be renamed,
 * deleted, or given a new sub-department. The screen registers with ActivityEventManager so that
 * btnLeft can finish every registered screen at once. The rename result comes back through
 * onActivityResult, using the layout id as the request code. The static needRefresh flag, checked
 * in onResume, reloads the list.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.MListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.MyGroupAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dto.DtoEnterpriseEmployeeList;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.dialog.ActivityEventManager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业部门管理页面
 */
public class EnterpriseDepartmentManagementActivity extends BaseActivity {

    /** 部门信息更新标识 */
    public static boolean needRefresh = false;

    @ViewInject(R.id.textNowDepartment) TextView nowDepartmentText;
    @ViewInject(R.id.listViewDepartment) MListView departmentListView;
    @ViewInject(R.id.imageBtnDelete) ImageView deleteButton;
    @ViewInject(R.id.relativeNoData) RelativeLayout noDataLayout;

    /**
     * 0 when the intent carries no groupId; delete is then skipped and the delete button stays
     * hidden.
     */
    private int groupId;
    private String groupName;

    /**
     * Never changes in this class, so every request asks for page 1.
     */
    private int pageIndex = 1;          // 当前页数

    int enterpriseId;

    private MyGroupAdapter groupAdapter;
    List<EntityEmployeeGroup> groupList = new ArrayList<EntityEmployeeGroup>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_department_management);
        subTag = "部门管理页面";

        init();
    }

    @Override
    protected void initData() {
        // Registered before the enterprise check, so the screen is registered even when it closes
        // at once. btnLeft calls finishActivities on the same manager.
        ActivityEventManager.getInstance().addActivity(this);
        Intent data = getIntent();

        enterpriseId = BaseApplication.appPreferences.getOrgId();

        if (enterpriseId == 0) {
            showShortToast("数据有误,请稍后重试!");
            finish();
        } else {
            needRefresh = false;
            groupId = data.getIntExtra("groupId", 0);
            groupName = data.getStringExtra("groupName");

            // A missing name arrives as null, which TextView shows as empty text.
            nowDepartmentText.setText(groupName);

            // The adapter shares groupList, which showEmpty and showGroups clear and refill in
            // place.
            groupAdapter = new MyGroupAdapter(departmentListView, groupList, R.layout.list_item_enterprise_department);
            departmentListView.setAdapter(groupAdapter);

            loadGroups();
        }
    }

    @Override
    protected void initListener() {
        departmentListView.setOnItemClickListener(new DepartmentItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:         // 返回键
                finish();
                break;

            case R.id.imageBtnEdit:         // 修改当前部门名称
                // The layout resource id doubles as the request code, and onActivityResult matches
                // on the same value. The name goes out as "name" but is read back as "groupName".
                startActivityForResult(new Intent(context, AddSubDepartmentActivity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("name", groupName), R.layout.activity_enterprise_department_management);
                break;

            case R.id.imageBtnDelete:       // 删除当前部门

                if (groupId == 0){      // 没有部门 id 时不删除
                    break;
                }
                // The delete response is handled by DepartmentDeleteCallback.
                EnterpriseNetwork.getInstance().deleteEmployeeGroup(groupId, new DepartmentDeleteCallback(this, context));
                break;

            case R.id.relativeAddSonDepartment:            // 添加子部门
            case R.id.btnAddNewEmployee:
                // Started without a result, so this list refreshes only if needRefresh is set
                // before this screen resumes.
                startActivity(new Intent(context, AddSubDepartmentActivity.class).putExtra("groupId", groupId));
                break;

            case R.id.btnLeft:
                ActivityEventManager.getInstance().finishActivities();
                break;

            default:
                break;
        }
    }

    /** 获取部门及员工列表 */
    private void loadGroups() {
        EnterpriseNetwork.getInstance().getColleagueList(enterpriseId, pageIndex, groupId, "", new DepartmentEmployeeListCallback(this, this));
    }

    /** 展示无数据页面 */
    final void showEmpty() {
        // The delete button appears only here, when a real department has no children to show;
        // showGroups always hides it.
        if (groupId == 0){
            deleteButton.setVisibility(View.GONE);
        }else{
            deleteButton.setVisibility(View.VISIBLE);
        }
        noDataLayout.setVisibility(View.VISIBLE);
        departmentListView.setVisibility(View.GONE);

        groupList.clear();

        groupAdapter.refresh(groupList);
    }

    /** 加载列表数据 */
    final void showGroups(DtoEnterpriseEmployeeList groupList) {
        deleteButton.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        departmentListView.setVisibility(View.VISIBLE);

        // An empty or null group list from the server still leaves the list view visible, just
        // with no rows.
        this.groupList.clear();
        if (!ListUtils.isEmpty(groupList.groupList)){
            this.groupList.addAll(groupList.groupList);
        }

        groupAdapter.refresh(this.groupList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadGroups();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed result is handled; with null data the shown name stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case R.layout.activity_enterprise_department_management:

                    if (data != null) {
                        String name = data.getStringExtra("groupName");
                        // A result without a "groupName" extra sets the name to null, and the text
                        // view then shows empty text.
                        groupName = name;
                        nowDepartmentText.setText(name);
                    }

                    break;

                default:
                    break;
            }
        }
    }
}
