/*
 * Shows a hosting account screen with two tabs: a web page introducing the service and a paged,
 * pull-to-refresh list of the enterprise's accounts. The intent's businessTypeFlag selects the
 * title and the web address, and it is also sent with userMemberId and pageIndex to
 * TrusteeshipApi.loadAccountList. Tab clicks switch the colours, indicators and which of the web
 * view, list and no-data layout is visible. The list state is kept in pageIndex and
 * entityTrusteeshipAccountList and is updated by successLoadData or failureLoadData after each
 * request.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.TrusteeshipAccountAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.dto.DtoTrusteeshipAccountList;
import com.talnetro.hrs100.entity.EntityTrusteeshipAccount;
import com.talnetro.hrs100.network.TrusteeshipApi;
import com.talnetro.hrs100.view.BaseWebView;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @description 托管账户 页面
 */
public class TrusteeshipAccountActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    @ViewInject(R.id.listViewAccount) // 列表
    AutoListView listViewAccount;

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;

    @ViewInject(R.id.relativeNoData) // 没有数据的布局控件
    RelativeLayout relativeNoData;

    @ViewInject(R.id.webView)
    BaseWebView webView;

    @ViewInject(R.id.imageServiceIntroduce)
    public View imageServiceIntroduce;

    @ViewInject(R.id.imageMyAccount)
    public View imageMyAccount;

    @ViewInject(R.id.textServiceIntroduce)
    public TextView textServiceIntroduce;

    @ViewInject(R.id.textMyAccount)
    public TextView textMyAccount;

    /**
     * Created over entityTrusteeshipAccountList and refreshed with that same list after every
     * change.
     */
    private TrusteeshipAccountAdapter trusteeshipAccountAdapter;

    /**
     * Has to hold the response before successLoadData runs, which reads itemList and totalCount
     * from it.
     */
    DtoTrusteeshipAccountList dtoTrusteeshipAccountList;

    /**
     * Taken from the launching intent; compared with the enum names BZ0008 and BZ0009 and passed
     * to every account-list request.
     */
    String businessTypeFlag;
    /**
     * Stays 0 until a tab button is clicked, then becomes 1 or 2; failureLoadData uses the 0 case
     * to keep the no-data layout hidden.
     */
    private int selectedTab;// 标记 选中的是 服务介绍，还是 我的账户
    /**
     * Resolved once in initView and reused by both tab methods.
     */
    private int activeColor, inactiveColor;
    private String webUrl;

    List<EntityTrusteeshipAccount> entityTrusteeshipAccountList = new ArrayList();
    int pageIndex = 1;

    // 参数：以企业为单位，传递企业所有者 userMemberId
    private int userMemberId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trusteeship_account);
        subTag = "托管账户页面";
        init();
    }

    @Override
    protected void initView() {
        // Colours are read from resources here so each tab switch only has to apply them.
        activeColor = ContextCompat.getColor(context, R.color.text_blue);
        inactiveColor = ContextCompat.getColor(context, R.color.text_color);
    }

    @Override
    protected void initData() {
        businessTypeFlag = getIntent().getStringExtra("businessTypeFlag");

        trusteeshipAccountAdapter = new TrusteeshipAccountAdapter(listViewAccount, entityTrusteeshipAccountList, R.layout.list_item_trusteeship_account);

        if (BaseApplication.enterpriseHomeInfo != null) {
            userMemberId = BaseApplication.enterpriseHomeInfo.userMemberId;
        }

        // Only the social-security hosting flag and the housing-fund hosting flag set a title and
        // a web address.
        if (TextUtils.equals(businessTypeFlag, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
            relativeTitle.setTitleText("社保托管账户");
            webUrl = WebUrls.socialHostingUrl;
        } else if (TextUtils.equals(businessTypeFlag, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
            relativeTitle.setTitleText("公积金托管账户");
            webUrl = WebUrls.fundHostingUrl;
        }

        listViewAccount.setOnLoadListener(this);
        listViewAccount.setOnRefreshListener(this);
        listViewAccount.setAdapter(trusteeshipAccountAdapter);

        // The web page and the first account page are both requested as setup ends, before any tab
        // is picked.
        webView.loadUrl(webUrl); // 加载 详情
        loadAccountList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn: // 返回
                finish();
                break;
            case R.id.btnServiceIntroduce:
                selectedTab = 1;// 切换到 服务介绍 标签页
                showServiceIntroduceTab();
                break;
            case R.id.btnMyAccount:
                selectedTab = 2;// 切换到 我的账户 标签页
                showMyAccountTab();
                // Reloads from page 1 only when nothing is loaded, e.g. after an initial failure
                // that cleared the rows; otherwise the rows already shown are kept.
                if (entityTrusteeshipAccountList.isEmpty()) {
                    pageIndex = 1;
                    loadAccountList();
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        listViewAccount.setOnItemClickListener(new AccountItemClickListener(this));
    }

    /**
     * 加载 托管账户 列表的数据
     */
    private void loadAccountList() {
        // pageIndex is read at call time, so callers set it first: onRefresh sets 1, onLoad adds
        // one, and the tab click resets it to 1.
        TrusteeshipApi.getTimestamp().loadAccountList(pageIndex, businessTypeFlag, userMemberId,
                new AccountLoadCallback(this, context));
    }

    /**
     * 加载失败后需要 刷新 界面
     */
    final void failureLoadData() {
        // 根据 当前查询的页码 判断是 上拉加载，或者 下拉刷新
        if (pageIndex == 1) {
            listViewAccount.setVisibility(View.GONE);
            // Example: if page 1 fails before any tab is clicked, both the list and the no-data
            // layout stay hidden; after a tab click, the no-data layout is shown.
            if (selectedTab == 0) { // 1 为服务介绍；2 为我的账户
                relativeNoData.setVisibility(View.GONE);
            } else {
                relativeNoData.setVisibility(View.VISIBLE);
            }
        }
        if (pageIndex == 1) {
            entityTrusteeshipAccountList.clear();
            listViewAccount.onRefreshComplete(); // 设置 下拉刷新 完成状态
        } else {
            listViewAccount.onLoadComplete(); // 设置 上拉加载 完成状态
            // Undoing the increment from onLoad means the next scroll asks for the failed page
            // again.
            pageIndex--;
        }
        listViewAccount.setFooterState(0); // 0 错误，1 最后一条数据， 2 正常加载状态
        trusteeshipAccountAdapter.refresh(entityTrusteeshipAccountList);
    }

    /**
     * 加载成功数据之后，刷新界面
     */
    final void successLoadData() {
        // 获取到值，通知界面进行适配
        listViewAccount.setVisibility(View.VISIBLE);
        relativeNoData.setVisibility(View.GONE);
        if (pageIndex == 1) {
            entityTrusteeshipAccountList.clear();
            listViewAccount.onRefreshComplete(); // 设置 下拉刷新 完成状态
        } else {
            listViewAccount.onLoadComplete(); // 设置 上拉加载 完成状态
        }
        entityTrusteeshipAccountList.addAll(dtoTrusteeshipAccountList.itemList);
        // Example: 15 rows loaded against a totalCount of 15 sets footer 1, while 10 against 15
        // sets footer 2.
        if (entityTrusteeshipAccountList.size() >= dtoTrusteeshipAccountList.totalCount) {
            listViewAccount.setFooterState(1); // 已经是最后一条数据
        } else {
            listViewAccount.setFooterState(2); // 正常状态
        }
        trusteeshipAccountAdapter.refresh(entityTrusteeshipAccountList);
    }

    /**
     * 显示 我的账户 内容
     */
    final void showMyAccountTab() {
        textServiceIntroduce.setTextColor(inactiveColor);
        imageServiceIntroduce.setVisibility(View.GONE);
        textMyAccount.setTextColor(activeColor);
        imageMyAccount.setVisibility(View.VISIBLE);
        // The no-data layout replaces the list whenever no account is loaded, and the web view is
        // hidden in both cases.
        if (!ListUtils.isEmpty(entityTrusteeshipAccountList)) {
            listViewAccount.setVisibility(View.VISIBLE);
            relativeNoData.setVisibility(View.GONE);
        } else {
            relativeNoData.setVisibility(View.VISIBLE);
            listViewAccount.setVisibility(View.GONE);
        }
        webView.setVisibility(View.GONE);
    }

    /**
     * 显示 服务介绍 内容
     */
    private void showServiceIntroduceTab() {
        textServiceIntroduce.setTextColor(activeColor);
        imageServiceIntroduce.setVisibility(View.VISIBLE);
        textMyAccount.setTextColor(inactiveColor);
        imageMyAccount.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        relativeNoData.setVisibility(View.GONE);
        listViewAccount.setVisibility(View.GONE);
    }

    /**
     * 重新加载新的数据
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadAccountList();
    }

    /**
     * 加载更多的数据
     */
    @Override
    public void onLoad() {
        pageIndex++;
        loadAccountList();
    }

}
