/*
 * Two-tab screen for one enterprise agency business, chosen by the businessTypeFlag extra: an
 * introduction page in a WebView and a paged order list. UIEntityEnterpriseAgencyOrderList does
 * the loading and tab switching, while this activity owns the page counter and the list's refresh
 * and load callbacks. Two static flags let other screens ask for work that onResume performs once.
 * needRefresh reloads the list from page 1, and cityChanged, also set when the city screen returns
 * OK, reapplies the default city.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.AgencyOrderAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.ui.other.CityChooseActivity;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业社保/公积金/个税业务: the business's introduction (the city's service page) and all of the
 * enterprise's orders of that business. UIEntityEnterpriseAgencyOrderList fills both tabs.
 */
public class EnterpriseOrderListIntroduceActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    /** Set when an order of this business was created, cancelled or stopped: the list reloads on resume. */
    public static boolean needRefresh = false;
    /** Set when another screen changed this business's city: the service page reloads on resume. */
    public static boolean cityChanged = false;

    @ViewInject(R.id.relativeTitle) MyRelativeTitle titleBar;
    @ViewInject(R.id.textOrderTab) TextView orderTabText;
    @ViewInject(R.id.textIntroduceTab) TextView introduceTabText;
    @ViewInject(R.id.relativeIntroduce) RelativeLayout introduceContainer;
    @ViewInject(R.id.webView) WebView webView;
    @ViewInject(R.id.relativeOrder) RelativeLayout orderContainer;
    @ViewInject(R.id.listViewOrder) AutoListView orderListView;
    @ViewInject(R.id.relativeNoData) RelativeLayout noDataLayout;
    @ViewInject(R.id.linearPayNow) LinearLayout introduceLayout;
    @ViewInject(R.id.btnPayNow) Button payNowButton;

    public ConstantTokenType tokenType = ConstantTokenType.ENTERPRISE_TOKEN;
    int businessTypeFlag;
    /**
     * Pages are 1-based. onRefresh resets to 1 and onLoad increments before loading, so the first
     * scroll load after setup asks for page 2.
     */
    int pageIndex = 1;
    UIEntityEnterpriseAgencyOrderList orderHistory;
    AgencyOrderAdapter orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_order_list_introduce);
        subTag = "企业代理业务介绍及订单列表页面";
        init();
    }

    @Override
    protected void initData() {
        businessTypeFlag = getIntent().getIntExtra("businessTypeFlag", 0);
        // A missing extra reads as 0, which names no business, so the screen closes. The return
        // leaves orderHistory null, which onResume checks before using it.
        if (businessTypeFlag == 0) {
            showLongToast("请选择您要查询的业务");
            finish();
            return;
        }
        // Both flags are static and can outlive an earlier instance of this screen. Clearing them
        // here stops a stale request from firing on the first resume.
        needRefresh = false;
        cityChanged = false;
        orderHistory = new UIEntityEnterpriseAgencyOrderList(this, businessTypeFlag);
        orderAdapter = new AgencyOrderAdapter(orderListView, orderHistory.entityHistoryRecord, R.layout.list_item_agency_order);
        orderAdapter.setTokenType(tokenType);
        orderListView.setAdapter(orderAdapter);
        orderListView.setOnRefreshListener(this);
        orderListView.setOnLoadListener(this);
        // The introduction tab is shown and the default city set before the first page of orders
        // is requested.
        orderHistory.updateUI();
        orderHistory.setWebViewSettings();
        orderHistory.showIntroduceInfo();
        orderHistory.setDefaultCity();
        orderHistory.loadListData(pageIndex);
    }

    @Override
    protected void initListener() {
        orderListView.setOnItemClickListener(new OrderHistoryItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnRight:
                // The title's right button shows the business's city; a new city is kept by the city screen.
                startActivityForResult(new Intent(context, CityChooseActivity.class)
                        .putExtra("isShow", false)
                        .putExtra("CityType", 1)
                        .putExtra("businessTypeFlag", businessTypeFlag), R.layout.activity_city_choose);
                break;
            case R.id.textIntroduceTab:
                orderHistory.showIntroduceInfo();
                break;
            case R.id.textOrderTab:
                orderHistory.showOrderInfo();
                break;
            case R.id.btnPayNow:
                EnterpriseEmployeeSelectActivity.start(context, businessTypeFlag, 0, BaseApplication.appPreferences.getGroupName());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the city screen counts, matched by the layout id used as the
        // request code. The reload itself waits for onResume.
        if (requestCode == R.layout.activity_city_choose && resultCode == RESULT_OK) {
            cityChanged = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when initData closed the screen for a missing businessTypeFlag, so there is nothing
        // to reload.
        if (orderHistory == null) {
            return;
        }
        if (cityChanged) {
            // Each flag is cleared before its work runs, so one request causes exactly one reload.
            cityChanged = false;
            orderHistory.setDefaultCity();
        }
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onLoad() {
        // Advances before loading, so the page after the last loaded one is requested, for example
        // page 3 after pages 1 and 2.
        pageIndex += 1;
        orderHistory.loadListData(pageIndex);
    }

    @Override
    public void onRefresh() {
        // Restarting at 1 means the next onLoad asks for page 2 again.
        pageIndex = 1;
        orderHistory.loadListData(pageIndex);
    }
}
