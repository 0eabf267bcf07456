/*
 * Lists a company's departments and members page by page in a pull-to-refresh list, with a
 * separate list for search results and a menu for inviting, adding and managing members. initData
 * reads the organization id from preferences and the group from the intent, then starts three
 * requests: the first member page, the invitation info and the first page of applications.
 * showLoadedEmployees fills a list from a response and refreshList resets it after an empty load.
 * Both choose between the search list and the main list by isSearching, and use the pageIndex
 * field to decide between replacing and appending. The static flags needReloadList and
 * needReloadCount let onResume repeat loads.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.EmployeeListAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.ShareUtils;
import com.talnetro.hrs100.dto.DtoEmployeeInvitationInfo;
import com.talnetro.hrs100.dto.DtoEnterpriseEmployeeList;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业的员工管理（成员）
 */
public class EnterpriseEmployeeManagementActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {
    /**
     * Static and shared across instances; while it is set, onResume reloads page 1 of the current
     * group.
     */
    public static boolean needReloadList = false;
    /**
     * Static and shared across instances; onResume clears it and reloads the application count
     * once.
     */
    public static boolean needReloadCount = false;
    private int companyId;
    /**
     * 页码
     */
    private int pageIndex = 1;
    @ViewInject(R.id.editSearch)
    EditText searchInput;
    @ViewInject(R.id.listViewEmployee)
    AutoListView employeeList;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;
    @ViewInject(R.id.relativeNoSearchData)
    RelativeLayout noSearchDataLayout;
    @ViewInject(R.id.listViewSearchEmployee)
    ListView searchList;
    @ViewInject(R.id.imageNotReadApplication)
    ImageView notReadApplicationImage;
    @ViewInject(R.id.relativeMoreMenu)
    RelativeLayout moreMenuLayout;
    @ViewInject(R.id.btnCancelSearch)
    TextView cancelSearchButton;
    @ViewInject(R.id.relativeEnterprise)
    RelativeLayout enterpriseLayout;
    @ViewInject(R.id.relativeSearch)
    RelativeLayout searchLayout;
    @ViewInject(R.id.textCompanyName)
    TextView companyNameText;
    @ViewInject(R.id.buttonReturn)
    TextView returnButton;

    private String invitationText;
    private String invitationUrl;

    private EmployeeListAdapter employeeAdapter;
    private EmployeeListAdapter searchAdapter;

    /**
     * Holds department and member rows as plain objects. Page 1 puts departments first, and later
     * pages append only members.
     */
    public List<Object> employees = new ArrayList<>();
    public List<Object> searchResults = new ArrayList<>();
    /**
     * Sends the next handled response to the search list instead of the main list;
     * showLoadedEmployees and refreshList both clear it afterwards.
     */
    boolean isSearching;

    DtoEmployeeInvitationInfo invitationInfo;
    int groupId;
    String groupName;
    /**
     * Both branches in initData give it the same value as groupId. onRefresh and onResume page
     * with it, while onLoad uses groupId.
     */
    private int currentGroupId;

    /**
     * Sent with every page request and empty by default, so plain paging is not filtered.
     */
    String keyword = "";
    Handler handler;
    Runnable searchRunnable = new ManagementActivitySearchRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_employee_management);
        subTag = "员工管理页面";
        init();
    }

    @Override
    protected void initData() {
        // Both flags are cleared before the first requests, so stale settings do not make onResume
        // repeat them.
        needReloadList = false;
        needReloadCount = false;
        Intent intent = getIntent();

        companyId = BaseApplication.appPreferences.getOrgId();
        groupId = intent.getIntExtra("groupId", 0);
        if (groupId == 0) {
            currentGroupId = 0;
        } else {
            currentGroupId = groupId;
        }
        groupName = intent.getStringExtra("groupName");
        companyNameText.setText(groupName);
        // The title is already set to the group name before this check; a zero or negative
        // organization id closes the screen before any request is sent.
        if (companyId <= 0) {
            DialogUtils2.showShortToast(this, "信息加载出错,请稍后重试");
            finish();
            return;
        }
        handler = new Handler();
        employeeAdapter = new EmployeeListAdapter(context);
        // Each adapter is given the list object itself; later code clears and refills these same
        // lists and then notifies the adapter.
        employeeAdapter.setItems(employees);
        employeeList.setAdapter(employeeAdapter);
        employeeList.setOnRefreshListener(this);
        employeeList.setOnLoadListener(this);

        searchAdapter = new EmployeeListAdapter(context);
        searchAdapter.setItems(searchResults);
        searchList.setAdapter(searchAdapter);
        isSearching = false;

        // The first request is always page 1, with the group from the intent, or 0 when no group
        // was passed.
        loadEmployeePage(pageIndex, groupId);
        loadInvitationInfo();
        loadUnreadCount();
    }

    @Override
    protected void initListener() {
        employeeList.setOnItemClickListener(new ManagementActivityItemClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchList.setOnItemClickListener(new ManagementActivityPlainItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relativeRoot:
                moreMenuLayout.setVisibility(View.GONE);
                break;
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.viewMenu:
                moreMenuLayout.setVisibility(View.GONE);
                break;
            // Opening search hides the back button and shows the search bar and the search result
            // list.
            case R.id.imgButtonSearch:
                returnButton.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                enterpriseLayout.setVisibility(View.VISIBLE);
                searchList.setVisibility(View.VISIBLE);
                break;
            case R.id.imageMore:
                if (moreMenuLayout.getVisibility() == View.GONE) {
                    moreMenuLayout.setVisibility(View.VISIBLE);
                } else {
                    moreMenuLayout.setVisibility(View.GONE);
                }
                break;
            // Cancelling clears the search mode, the input, the results and the no-result view,
            // then hides the search UI and restores the back button.
            case R.id.btnCancelSearch:
                isSearching = false;
                returnButton.setVisibility(View.VISIBLE);
                searchInput.setText("");
                searchResults.clear();
                searchAdapter.setItems(searchResults);
                searchAdapter.notifyDataSetChanged();
                noSearchDataLayout.setVisibility(View.GONE);
                searchList.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                enterpriseLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.relativeInvitation:
                // Sharing needs loaded invitation info with a non-empty key. Otherwise a toast is
                // shown and nothing is shared.
                if (invitationInfo == null || TextUtils.isEmpty(invitationInfo.key)) {
                    DialogUtils2.showShortToast(context, "邀请信息加载出错,请稍后重试");
                    return;
                }
                ShareUtils.showShareDialogWithImageUrl(context, "人事社保管家企业邀请", invitationText,
                        StoragePaths.imageDir, invitationUrl, "", R.layout.activity_enterprise_employee_management);
                break;
            case R.id.btnAddEmployee:
                moreMenuLayout.setVisibility(View.GONE);
                // The add screen gets the same group id and name this screen was opened with.
                startActivity(new Intent(context, AddNewEmployeeActivity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("groupName", groupName)
                );
                break;
            case R.id.btnEmployeeApplication:
                moreMenuLayout.setVisibility(View.GONE);
                startActivity(new Intent(context, EnterpriseApplicationListActivity.class));
                break;
            case R.id.btnDepartmentManagement:
                moreMenuLayout.setVisibility(View.GONE);
                startActivity(new Intent(context, EnterpriseDepartmentManagementActivity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("groupName", groupName));
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names. The callback receives the requested page
     * and group, and the keyword field goes with every request.
     */
    final void loadEmployeePage(int pageIndex, int groupId) {
        EnterpriseNetwork.getTimestamp().getColleagueList(companyId, pageIndex,
                groupId, keyword, new ManagementActivityLoadCallback(this, this, pageIndex, groupId));
    }

    /**
     * Handles a load that produced nothing. In search mode it hides the search list, shows the
     * no-result view, empties the results and leaves search mode.
     */
    final void refreshList() {
        if (isSearching) {
            searchList.setVisibility(View.GONE);
            noSearchDataLayout.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(searchResults)) {
                searchResults.clear();
            }
            isSearching = false;
            searchAdapter.setItems(searchResults);
            searchAdapter.notifyDataSetChanged();
        } else {
            // Page 1 empties the list and ends the pull-to-refresh. Later pages step the page back,
            // end the load-more and keep the rows already loaded.
            if (pageIndex == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
                employeeList.setVisibility(View.GONE);
                employees.clear();
                employeeList.onRefreshComplete();
            } else {
                pageIndex--;
                employeeList.onLoadComplete();
            }
            // Footer state 0 is set after both a failed first page and a failed later page.
            employeeList.setFooterState(0);
            employeeAdapter.setItems(employees);
            employeeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * dto must be non-null. In search mode the previous results are replaced by the response's
     * departments followed by its members.
     */
    final void showLoadedEmployees(DtoEnterpriseEmployeeList dto) {
        if (isSearching) {
            noSearchDataLayout.setVisibility(View.GONE);
            searchList.setVisibility(View.VISIBLE);
            searchResults.clear();
            if (!ListUtils.isEmpty(dto.groupList)) {
                searchResults.addAll(dto.groupList);
            }
            if (!ListUtils.isEmpty(dto.itemList)) {
                searchResults.addAll(dto.itemList);
            }
            searchAdapter.setShowCount(false);
            searchAdapter.setItems(searchResults);
            searchAdapter.notifyDataSetChanged();
            isSearching = false;
        } else {
            noDataLayout.setVisibility(View.GONE);
            employeeList.setVisibility(View.VISIBLE);
            // Page 1 replaces the list and ends the pull-to-refresh; later pages only end the
            // load-more and keep the rows already held.
            if (pageIndex == 1) {
                employees.clear();
                if (!ListUtils.isEmpty(dto.groupList)) {
                    employees.addAll(dto.groupList);
                }
                employeeList.onRefreshComplete();
            } else {
                employeeList.onLoadComplete();
            }
            if (!ListUtils.isEmpty(dto.itemList)) {
                employees.addAll(dto.itemList);
            }
            // The row count includes department rows. For example, with totalCount 25 and 10 rows
            // after page 1 the footer gets state 2; once 25 or more rows are held it gets state 1.
            if (employees.size() >= dto.totalCount) {
                employeeList.setFooterState(1);
            } else {
                employeeList.setFooterState(2);
            }
            employeeAdapter.setItems(employees);
            employeeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * invitationInfo must be non-null. An empty name becomes "" and an empty company name becomes
     * "未知企业". The key is appended as a query, so url "u" and key "k" give "u?key=k".
     */
    final void buildInvitation() {
        String invitationName = TextUtils.isEmpty(invitationInfo.name) ? "" : invitationInfo.name;
        String companyName = TextUtils.isEmpty(invitationInfo.companyName) ? "未知企业" : invitationInfo.companyName;
        invitationText = "您好，您在『" + companyName + "』的同事" + invitationName + "邀请您使用人事社保管家的员工社保服务。";
        invitationUrl = invitationInfo.url + "?key=" + invitationInfo.key;
    }

    /**
     * Requests the invitation info used by the share button.
     */
    private void loadInvitationInfo() {
        EnterpriseNetwork.getTimestamp().sendEmployeeInvite(companyId,
                new ManagementActivityInvitationCallback(this, context));
    }

    /**
     * Advances the page before requesting it, leaves search mode and pages with groupId.
     */
    @Override
    public void onLoad() {
        pageIndex++;
        isSearching = false;
        loadEmployeePage(pageIndex, groupId);
    }

    /**
     * Resets to page 1 and leaves search mode, so showLoadedEmployees replaces the list instead of
     * appending to it.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        isSearching = false;
        loadEmployeePage(pageIndex, currentGroupId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 of the current group while needReloadList is set.
        if (needReloadList) {
            pageIndex = 1;
            loadEmployeePage(pageIndex, currentGroupId);
        }
        if (needReloadCount) {
            needReloadCount = false;
            loadUnreadCount();
        }
    }

    /**
     * Requests only the first page of applications, for the unread-application count.
     */
    private void loadUnreadCount() {
        EnterpriseNetwork.getTimestamp().getApplicationList(companyId, 1,
                new ManagementActivityApplicationCountCallback(this, context));
    }

}
