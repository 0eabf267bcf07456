/*
 * Lists an enterprise's employee groups and employees under one group, with paging in an
 * AutoListView and a separate ListView for search results. The organisation id comes from app
 * preferences, and the group and business type come from the intent. initData binds one
 * EmployeeAdapter to each list and loads page 1. Each request passes this activity to
 * EnterpriseEmployeeListCallback, whose results reach showEmployees or showEmpty. Those two
 * methods use the searching flag to pick which list gets the response and then reset it to false.
 * pageIndex, keyword and searching are shared between the request side and the display side.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.EmployeeAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoEnterpriseEmployeeList;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.ui.enterprise.employee.AddNewEmployeeActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class EnterpriseEmployeeSelectActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    /**
     * Static, so other screens can set it. initData clears it, and onResume reloads page 1 while
     * it is true.
     */
    public static boolean needRefresh = false;
    @ViewInject(R.id.editSearch)
    EditText searchEdit;
    @ViewInject(R.id.listViewEmployee)
    AutoListView employeeListView;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;
    @ViewInject(R.id.relativeNoSearchData)
    RelativeLayout noSearchDataLayout;
    @ViewInject(R.id.listViewSearchEmployee)
    ListView searchResultListView;
    @ViewInject(R.id.btnCancelSearch)
    Button cancelSearchButton;

    private EmployeeAdapter employeeAdapter, searchAdapter;
    /**
     * enterpriseId comes from preferences and must be positive. After initData, targetGroupId
     * always equals groupId, and the refresh paths request that group.
     */
    private int enterpriseId, targetGroupId;

    int groupId, businessType;
    String groupName;
    /**
     * Both lists hold Object because group entries and employee items are mixed. Groups come
     * first, then employees. The adapters receive these same instances.
     */
    public List<Object> employees = new ArrayList<Object>(), searchResults = new ArrayList<Object>();
    /**
     * 1-based page of the main list. Only the main list pages; search results are always replaced
     * whole.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request. It starts empty, and nothing in this class changes it.
     */
    String keyword = "";
    /**
     * When true, the next response fills the search list instead of the main list. Both display
     * methods reset it to false, so it covers only one response.
     */
    boolean searching;
    Handler handler;
    /**
     * Created with this activity at field initialisation. handler is only assigned in initData.
     */
    Runnable runnable = new DelayedLoadRunnable(this);

    public static void start(Context context, int businessType, int groupId, String groupName) {
        Intent intent = new Intent(context, EnterpriseEmployeeSelectActivity.class);
        intent.putExtra("businessTypeFlag", businessType);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_employee_select);
        subTag = "选择员工页面";
        init();
    }

    @Override
    protected void initData() {
        needRefresh = false;
        Intent intent = getIntent();
        enterpriseId = BaseApplication.appPreferences.getOrgId();
        groupId = intent.getIntExtra("groupId", 0);
        businessType = intent.getIntExtra("businessTypeFlag", 0);
        // Both branches leave targetGroupId equal to groupId, including when groupId is 0.
        if (groupId == 0) {
            targetGroupId = 0;
        } else {
            targetGroupId = groupId;
        }
        groupName = intent.getStringExtra("groupName");
        // A non-positive org id shows a toast and closes the screen before any adapter is created
        // or request sent.
        if (enterpriseId <= 0) {
            DialogUtils2.showShortToast(this, "信息加载出错,请稍后重试");
            finish();
            return;
        }
        handler = new Handler();
        employeeAdapter = new EmployeeAdapter(LayoutInflater.from(this));
        employeeAdapter.setItems(employees);
        employeeListView.setAdapter(employeeAdapter);

        employeeListView.setOnRefreshListener(this);
        employeeListView.setOnLoadListener(this);

        searchAdapter = new EmployeeAdapter(LayoutInflater.from(this));
        searchAdapter.setItems(searchResults);
        searchResultListView.setAdapter(searchAdapter);
        searching = false;
        // The first load uses groupId, which equals targetGroupId here.
        loadEmployees(pageIndex, groupId);
    }

    @Override
    protected void initListener() {
        employeeListView.setOnItemClickListener(new EmployeeSelectHeaderItemClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchResultListView.setOnItemClickListener(new EmployeeSelectItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;

            case R.id.btnCancelSearch:
                // Leaves search mode, clears the search text and hides both search views. The main
                // list is left as it was.
                searching = false;
                cancelSearchButton.setVisibility(View.GONE);
                searchEdit.setText("");
                noSearchDataLayout.setVisibility(View.GONE);
                searchResultListView.setVisibility(View.GONE);
                break;

            case R.id.btnImageRight:
                // Opens employee creation for the current group, passing its id and name.
                startActivity(new Intent(context, AddNewEmployeeActivity.class).putExtra("groupId", groupId).putExtra("groupName", groupName));
                break;
        }
    }

    /**
     * The parameters shadow the pageIndex and groupId fields. The request also sends the current
     * keyword, and the callback receives the group id that was requested.
     */
    final void loadEmployees(int pageIndex, int groupId) {
        EnterpriseNetwork.getTimestamp().getColleagueList(enterpriseId, pageIndex, groupId, keyword, new EnterpriseEmployeeListCallback(this, this, groupId));
    }


    /**
     * In search mode this empties the search results and ends search mode. Otherwise an empty page 1
     * hides and clears the main list, and a later empty page steps the page index back.
     */
    final void showEmpty() {
        if (searching) {
            searchResultListView.setVisibility(View.GONE);
            noSearchDataLayout.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(searchResults)) {
                searchResults.clear();
            }
            searching = false;
            searchAdapter.setItems(searchResults);
            searchAdapter.notifyDataSetChanged();
        } else {
            if (pageIndex == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
                employeeListView.setVisibility(View.GONE);
                employees.clear();
                employeeListView.onRefreshComplete();
            } else {
                pageIndex -= 1;
                employeeListView.onLoadComplete();
            }
            employeeListView.setFooterState(0);
            employeeAdapter.setItems(employees);
            employeeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Search mode replaces the search list with groups followed by items. Main mode adds groups
     * only on page 1 and appends items on every page. The footer compares the combined count with
     * totalCount. For example, with totalCount 30, page 1 with 2 groups and 20 items gives 22, so
     * it stays state 2 for loading more.
     */
    final void showEmployees(DtoEnterpriseEmployeeList result) {
        if (searching) {
            noSearchDataLayout.setVisibility(View.GONE);
            searchResultListView.setVisibility(View.VISIBLE);
            searchResults.clear();
            if (!ListUtils.isEmpty(result.groupList)) {
                searchResults.addAll(result.groupList);
            }
            if (!ListUtils.isEmpty(result.itemList)) {
                searchResults.addAll(result.itemList);
            }
            // Only the search adapter has its count display turned off.
            searchAdapter.setShowCount(false);
            searchAdapter.setItems(searchResults);
            searchAdapter.notifyDataSetChanged();
            searching = false;
        } else {
            noDataLayout.setVisibility(View.GONE);
            employeeListView.setVisibility(View.VISIBLE);
            if (pageIndex == 1) {
                employees.clear();
                if (!ListUtils.isEmpty(result.groupList)) {
                    employees.addAll(result.groupList);
                }
                employeeListView.onRefreshComplete();
            } else {
                employeeListView.onLoadComplete();
            }

            if (!ListUtils.isEmpty(result.itemList)) {
                employees.addAll(result.itemList);
            }
            //具体员工

            if (employees.size() >= result.totalCount) {
                employeeListView.setFooterState(1);
            } else {
                employeeListView.setFooterState(2);
            }
            employeeAdapter.setItems(employees);
            employeeAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onLoad() {
        // Advances the page before the request, and showEmpty steps it back on an empty page.
        // Clearing searching makes the response go to the main list.
        pageIndex += 1;
        searching = false;
        loadEmployees(pageIndex, groupId);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 of targetGroupId, and the response fills the main list.
        pageIndex = 1;
        searching = false;
        loadEmployees(pageIndex, targetGroupId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // Reloads page 1 of the target group each time the screen resumes while needRefresh is
            // set.
            pageIndex = 1;
            loadEmployees(pageIndex, targetGroupId);
        }
    }
}
