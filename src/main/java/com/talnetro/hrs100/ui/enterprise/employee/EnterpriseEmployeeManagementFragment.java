/*
 * Shows an organization's departments and employees in a paged pull-to-refresh list, with a
 * separate search list, a pop-up more-menu and an invitation share entry. initData binds each
 * adapter to its own backing list and then requests the first page, the invitation info and the
 * applications list. A header pull resets to page 1 and a footer pull advances pageIndex.
 * successLoadData and failureLoadData update whichever list isSearch selects and then leave
 * isSearch false. onResume reads the public static needRefresh and needRefreshApplication flags to
 * reload the list or the applications.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.MListView;
import com.dxl.utils.view.PullToRefreshView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.EmployeeListAdapter;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.ShareUtils;
import com.talnetro.hrs100.dto.DtoEmployeeInvitationInfo;
import com.talnetro.hrs100.dto.DtoEnterpriseEmployeeList;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 说明：企业员工管理界面
 * <p/>
 */
@ContentView(R.layout.activity_enterprise_employee_management2)
public class EnterpriseEmployeeManagementFragment extends BaseFragment implements
        PullToRefreshView.OnFooterLoadListener, PullToRefreshView.OnHeaderRefreshListener {
    public static final String TAG = "员工管理页面";
    /**
     * Static, so one value is shared by every instance and outlives the fragment. onResume reloads
     * page 1 each time it finds this true.
     */
    public static boolean needRefresh = false;// 是否需要刷新数据(默认不需要)
    /**
     * onResume clears this before reloading the applications, so one set flag leads to one reload.
     */
    public static boolean needRefreshApplication = false;// 是否需要刷新申请人记录(默认不需要)
    /**
     * Passed to first-page and footer loads and to the add-employee and department screens. It is
     * paired with the organization name and is only ever set to 0 in this class.
     */
    int groupId;// 当前所属组的id
    String groupName;// 组名称
    /**
     * Decides which list a load result goes to. Both successLoadData and failureLoadData leave it
     * false afterwards.
     */
    boolean isSearch;//是否是搜索状态

    @ViewInject(R.id.textCompanyName)
    TextView textCompanyName;// 所属公司名称
    @ViewInject(R.id.imgButtonSearch)
    ImageView imgButtonSearch;//搜索图标
    @ViewInject(R.id.editSearch)
    EditText editSearch;//搜索输入
    @ViewInject(R.id.btnCancelSearch)
    TextView btnCancelSearch;//取消搜索
    @ViewInject(R.id.imageMore)
    ImageView imageMore;
    @ViewInject(R.id.pullToRefreshLayout)
    PullToRefreshView pullToRefreshLayout;// 自定义下拉上拉刷新控件
    @ViewInject(R.id.listViewEmployee)
    MListView listViewEmployee;// 员工列表视图(内容+员工数)
    @ViewInject(R.id.listViewSearchEmployee)
    ListView listViewSearchEmployee;//查找员工列表显示视图
    @ViewInject(R.id.imageNotReadApplication)
    ImageView imageNotReadApplication;// 当前未阅读的新的申请
    @ViewInject(R.id.relativeMoreMenu)
    RelativeLayout relativeMoreMenu;// 更多菜单
    @ViewInject(R.id.relativeEnterprise)
    RelativeLayout relativeEnterprise;//员工列表布局
    @ViewInject(R.id.relativeSearch)
    RelativeLayout relativeSearch;//搜索布局
    @ViewInject(R.id.relativeNoSearchData)
    RelativeLayout relativeNoSearchData;//搜索状态无内容布局
    @ViewInject(R.id.relativeNoData)
    RelativeLayout relativeNoData;//无内容布局
    @ViewInject(R.id.viewMenu)
    View viewMenu;// 更多菜单外的触控背景
    @ViewInject(R.id.btnDepartmentManagement)
    Button btnDepartmentManagement;// 部门管理
    @ViewInject(R.id.btnAddEmployee)
    Button btnAddEmployee;// 添加员工
    @ViewInject(R.id.btnEmployeeApplication)
    Button btnEmployeeApplication;// 员工申请
    @ViewInject(R.id.relativeInvitation)
    RelativeLayout relativeInvitation;// 邀请布局

    private int orgID;// 所属组织id
    private String invitationUrl;// 邀请链接
    private String invitationContent;// 邀请分享内容
    /**
     * A 1-based page number. Page 1 replaces the main list and later pages append to it.
     */
    private int pageIndex = 1;// 当前页的index
    /**
     * Group id used by the header refresh and by onResume reloads, separate from groupId. Both are
     * 0 after initData.
     */
    private int groupRefreshId;// 刷新页面所需的当前组 groupId
    /**
     * Main list rows: groups, added only from a page-1 response, followed by employees from every
     * page. It is changed in place and then handed back to the adapter.
     */
    public List<Object> employeeAndGroupList = new ArrayList<>();
    /**
     * Search rows: groups then employees from the latest search response. Each search result
     * replaces the previous contents.
     */
    public List<Object> entitySearchEmployeeList = new ArrayList<>();
    private EmployeeListAdapter employeeListAdapter;// 列表适配器
    private EmployeeListAdapter employeeSearchAdapter;//查找员工列表适配器
    DtoEmployeeInvitationInfo dtoEmployeeInvitationInfo;// 员工邀请码
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * runs initData.
     */
    Handler handler;//业务回调

    /**
     * Sent unchanged with every getColleagueList call, including main-list paging and refreshes.
     */
    String keyword = "";//查找员工关键字
    @Override
    protected void initData() {
        // Both flags are static, so they are reset here in case an earlier instance left them set.
        needRefresh = false;
        subTag = TAG;
        needRefreshApplication = false;
        groupId = 0;
        groupName = BaseApplication.appPreferences.getOrgName();
        groupRefreshId = 0;
        orgID = BaseApplication.appPreferences.getOrgId();
        textCompanyName.setText(groupName);
        handler = new Handler();

        employeeListAdapter = new EmployeeListAdapter(context);
        employeeListAdapter.setItems(employeeAndGroupList);
        listViewEmployee.setAdapter(employeeListAdapter);

        pullToRefreshLayout.setOnHeaderRefreshListener(this);
        pullToRefreshLayout.setOnFooterLoadListener(this);

        employeeSearchAdapter = new EmployeeListAdapter(context);
        employeeSearchAdapter.setItems(entitySearchEmployeeList);
        listViewSearchEmployee.setAdapter(employeeSearchAdapter);

        isSearch = false;

        // Loads the first page (pageIndex 1) of group 0.
        loadData(pageIndex, groupId);
        loadInvitationInfo();
        loadApplicationList();// 查找未读申请数
    }

    @Override
    protected void initListener() {
        imageMore.setOnClickListener(this);
        imgButtonSearch.setOnClickListener(this);
        btnCancelSearch.setOnClickListener(this);
        viewMenu.setOnClickListener(this);
        btnDepartmentManagement.setOnClickListener(this);// 部门管理
        btnAddEmployee.setOnClickListener(this);// 添加员工
        btnEmployeeApplication.setOnClickListener(this);// 员工申请
        relativeInvitation.setOnClickListener(this);
        listViewEmployee.setOnItemClickListener(new ManagementFragmentItemClickListener(this));

        editSearch.addTextChangedListener(new ManagementFragmentSearchTextWatcher(this));

        listViewSearchEmployee.setOnItemClickListener(new ManagementFragmentSearchItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewMenu:// 隐藏更多菜单
                relativeMoreMenu.setVisibility(View.GONE);
                break;
            case R.id.imgButtonSearch://搜索
                relativeSearch.setVisibility(View.VISIBLE);
                relativeEnterprise.setVisibility(View.VISIBLE);
                listViewSearchEmployee.setVisibility(View.VISIBLE);
                break;
            case R.id.imageMore:// 打开更多菜单
                // The more-menu button toggles the menu. Tapping viewMenu outside the menu or
                // choosing a menu item hides it.
                if (relativeMoreMenu.getVisibility() == View.GONE) {
                    relativeMoreMenu.setVisibility(View.VISIBLE);
                } else {
                    relativeMoreMenu.setVisibility(View.GONE);
                }
                break;
            // Clears the search text and results and hides every search view, leaving the main
            // list showing.
            case R.id.btnCancelSearch://取消搜索
                isSearch = false;
                editSearch.setText("");
                entitySearchEmployeeList.clear();
                employeeSearchAdapter.setItems(entitySearchEmployeeList);
                employeeSearchAdapter.notifyDataSetChanged();
                relativeNoSearchData.setVisibility(View.GONE);
                listViewSearchEmployee.setVisibility(View.GONE);
                relativeSearch.setVisibility(View.GONE);
                relativeEnterprise.setVisibility(View.VISIBLE);
                break;
            case R.id.relativeInvitation:// 员工邀请
                // Sharing needs a loaded invitation with a non-empty key. invitationContent and
                // invitationUrl are read here as setInvitationInfo left them.
                if (dtoEmployeeInvitationInfo != null && !TextUtils.isEmpty(dtoEmployeeInvitationInfo.key)) {
                    ShareUtils.showShareDialogWithImageUrl(context, "人事社保管家企业邀请", invitationContent, StoragePaths.imageDir, invitationUrl, "", R.layout.activity_enterprise_employee_management2);
                } else {
                    DialogUtils2.showShortToast(context, "邀请信息加载出错,请稍后重试");
                }
                break;
            case R.id.btnAddEmployee:// 添加员工
                relativeMoreMenu.setVisibility(View.GONE);
                // Passes the current groupId and groupName on to the add-employee screen.
                startActivity(new Intent(context, AddNewEmployeeActivity.class).putExtra("groupId", groupId).putExtra("groupName", groupName));
                break;
            case R.id.btnEmployeeApplication:// 员工申请列表
                relativeMoreMenu.setVisibility(View.GONE);
                startActivity(new Intent(context, EnterpriseApplicationListActivity.class));
                break;
            case R.id.btnDepartmentManagement:// 部分管理
                relativeMoreMenu.setVisibility(View.GONE);
                startActivity(new Intent(context, EnterpriseDepartmentManagementActivity.class).putExtra("groupId", groupId).putExtra("groupName", groupName));
                break;
            default:
                break;
        }

    }

    /**
     * 加载员工列表和部门
     *
     * @param page
     * @param theGroupId
     */
    final void loadData(final int page, final int theGroupId) {
        // Package-private and final, so classes in this package can call it. The callback is built
        // with the page and group this request was made for.
        EnterpriseNetwork.getTimestamp().getColleagueList(orgID, page, theGroupId, keyword, new ManagementFragmentLoadCallback(this, context, page, theGroupId));
    }

    /**
     * 数据加载失败
     */
    final void failureLoadData() {
        // Stops both spinners, because either a header or a footer pull can start a load.
        pullToRefreshLayout.onFooterLoadComplete();
        pullToRefreshLayout.onHeaderRefreshComplete();
        // A failed search empties the search list, shows the no-result view and leaves search
        // state.
        if(isSearch){//搜索状态
            listViewSearchEmployee.setVisibility(View.GONE);
            relativeNoSearchData.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(entitySearchEmployeeList)) {
                entitySearchEmployeeList.clear();
            }
            isSearch = false;
            employeeSearchAdapter.setItems(entitySearchEmployeeList);
            employeeSearchAdapter.notifyDataSetChanged();
        }else{//非搜索状态
            // Only a failed first page empties the main list. A failed later page keeps the rows
            // already in it and steps back so the same page is requested again.
            if (pageIndex == 1) {
                relativeNoData.setVisibility(View.VISIBLE);
                listViewEmployee.setVisibility(View.GONE);
                employeeAndGroupList.clear();
            } else {
                pageIndex--;
            }
            employeeListAdapter.setItems(employeeAndGroupList);
            employeeListAdapter.notifyDataSetChanged();
        }
        // The invitation entry is shown after every result, whether the load failed or succeeded.
        relativeInvitation.setVisibility(View.VISIBLE);
    }


    /**
     * 数据加载成功
     *
     * @param entity
     */
    final void successLoadData(DtoEnterpriseEmployeeList entity) {
        pullToRefreshLayout.onFooterLoadComplete();
        pullToRefreshLayout.onHeaderRefreshComplete();
        // A search result replaces the search list as a whole. setShowCount(false) is applied to
        // the search adapter only.
        if(isSearch){//搜索状态
            relativeNoSearchData.setVisibility(View.GONE);
            listViewSearchEmployee.setVisibility(View.VISIBLE);
            entitySearchEmployeeList.clear();
            if(!ListUtils.isEmpty(entity.groupList)){
                entitySearchEmployeeList.addAll(entity.groupList);
            }
            if(!ListUtils.isEmpty(entity.itemList)){
                entitySearchEmployeeList.addAll(entity.itemList);
            }
            employeeSearchAdapter.setShowCount(false);
            employeeSearchAdapter.setItems(entitySearchEmployeeList);
            employeeSearchAdapter.notifyDataSetChanged();
            isSearch = false;
        }else{//非搜索状态
            relativeNoData.setVisibility(View.GONE);
            listViewEmployee.setVisibility(View.VISIBLE);
            // Example: page 1 with 2 groups and 20 employees gives 22 rows. Page 2 with 20
            // employees then appends to make 42, and groups are not added again.
            if (pageIndex == 1) {
                employeeAndGroupList.clear();
                if (!ListUtils.isEmpty(entity.groupList)) {// 组仅首次加载才有
                    employeeAndGroupList.addAll(entity.groupList);
                }
            }
            if (!ListUtils.isEmpty(entity.itemList)) {
                employeeAndGroupList.addAll(entity.itemList);
            }
            employeeListAdapter.setItems(employeeAndGroupList);
            employeeListAdapter.notifyDataSetChanged();
        }
        relativeInvitation.setVisibility(View.VISIBLE);
    }


    /**
     * 设置邀请码信息
     */
    final void setInvitationInfo() {
        // Dereferences dtoEmployeeInvitationInfo without a check, so it must be loaded first. An
        // empty name becomes empty text and an empty company name becomes a placeholder, so the
        // message never contains "null".
        String partnerName = TextUtils.isEmpty(dtoEmployeeInvitationInfo.name) ? "" : dtoEmployeeInvitationInfo.name;//邀请人名称
        String orgName = TextUtils.isEmpty(dtoEmployeeInvitationInfo.companyName) ? "未知企业" : dtoEmployeeInvitationInfo.companyName;//企业名称
        invitationContent = "您好，您在『" + orgName + "』的同事" + partnerName + "邀请您使用人事社保管家的员工社保服务。";
        // Example: url "U" and key "K" give "U?key=K". The key is joined as it is, without any
        // encoding.
        invitationUrl = dtoEmployeeInvitationInfo.url + "?key=" + dtoEmployeeInvitationInfo.key;
    }

    /**
     * 获取员工邀请码
     */
    private void loadInvitationInfo() {
        EnterpriseNetwork.getTimestamp().sendEmployeeInvite(orgID, new ManagementFragmentInvitationCallback(this, context));
    }

    @Override
    public void onFooterLoad(PullToRefreshView view) {
        // Paging only runs outside search. In search state the pull just stops both spinners.
        if (!isSearch) {
            // pageIndex moves forward before the request is sent. If this page fails,
            // failureLoadData steps it back.
            pageIndex++;
            isSearch = false;
            loadData(pageIndex, groupId);
        } else {
            pullToRefreshLayout.onFooterLoadComplete();
            pullToRefreshLayout.onHeaderRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        if (!isSearch) {
            // A header refresh loads groupRefreshId rather than groupId.
            pageIndex = 1;
            isSearch = false;
            loadData(pageIndex, groupRefreshId);
        } else {
            pullToRefreshLayout.onFooterLoadComplete();
            pullToRefreshLayout.onHeaderRefreshComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume for as long as needRefresh is true.
        if (needRefresh) {
            pageIndex = 1;
            loadData(pageIndex, groupRefreshId);
        }
        if (needRefreshApplication) {
            needRefreshApplication = false;
            loadApplicationList();
        }
    }

    /**
     * 加载未读申请列表
     */
    private void loadApplicationList() {
        // Always requests page 1 of the applications for this organization.
        EnterpriseNetwork.getTimestamp().getApplicationList(orgID, 1, new ManagementFragmentApplicationCountCallback(this, context));
    }

    Runnable delayRun = new ManagementFragmentSearchRunnable(this);
}
