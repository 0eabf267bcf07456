/*
 * Drives the order-list and service-introduction tabs of EnterpriseOrderListIntroduceActivity for
 * one business type flag (1, 2 or 3). The flag picks the labels, the list endpoint, the callback
 * class, the city source and the web page path. The order tab pages through results: loadListData
 * asks for a page, and onOrderListLoaded or onOrderListLoadFailed merge the result into
 * entityHistoryRecord and set the list footer. The introduction tab shows a city-specific page in
 * the configured web view. setDefaultCity either loads that page at once or first asks the server
 * for business city info. judgeIfNeedLoadWebView reloads the page only when nowCityId differs from
 * lastCityId.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebSettings;

import com.dxl.utils.utils.HardwareStateCheck;
import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseUIEntity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.dto.DtoAgencyOrderList;
import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.network.CityApi;
import com.talnetro.hrs100.network.OrderApi;
import com.talnetro.hrs100.ui.other.DefaultCityResolver;
import com.talnetro.hrs100.dialog.DialogUtils2;

import java.util.ArrayList;
import java.util.List;

class UIEntityEnterpriseAgencyOrderList extends BaseUIEntity {
    int nowCityId;
    /**
     * Starts at 0, so the first check reloads for any non-zero nowCityId.
     */
    int lastCityId = 0;
    /**
     * Pages accumulate here. Page 1 always replaces the contents, and later pages append.
     */
    List<EntityAgencyOrder> entityHistoryRecord = new ArrayList<>();
    public int businessTypeFlag;
    public EnterpriseOrderListIntroduceActivity activity;

    final CityDatabase operateCitiesDatabase;

    UIEntityEnterpriseAgencyOrderList(EnterpriseOrderListIntroduceActivity activity, int businessTypeFlag) {
        this.businessTypeFlag = businessTypeFlag;
        this.activity = activity;
        operateCitiesDatabase = new CityDatabase(this.activity);
    }

    //刷新页面数据
    public void updateUI() {
        switch (businessTypeFlag) {
            case 1:
                activity.payNowButton.setText("立即缴社保");
                activity.titleBar.setTitleText("社保服务");
                break;
            case 2:
                activity.payNowButton.setText("立即缴公积金");
                activity.titleBar.setTitleText("公积金服务");
                break;
            case 3:
                activity.payNowButton.setText("立即缴个税");
                activity.titleBar.setTitleText("个税服务");
                break;
        }
    }

    //展示订单列表信息
    void showOrderInfo() {
        // An empty list shows the no-data layout instead of the list.
        if (ListUtils.isEmpty(entityHistoryRecord)) {
            activity.orderListView.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            activity.orderListView.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
        }

        activity.introduceLayout.setVisibility(View.GONE);
        activity.payNowButton.setVisibility(View.GONE);

        activity.orderTabText.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
        activity.introduceTabText.setTextColor(ContextCompat.getColor(activity, R.color.text_blue));
        activity.introduceContainer.setVisibility(View.GONE);
        activity.orderContainer.setVisibility(View.VISIBLE);
    }


    void showIntroduceInfo() {
        //商品介绍标签显示
        activity.orderListView.setVisibility(View.GONE);
        activity.introduceLayout.setVisibility(View.VISIBLE);
        activity.payNowButton.setVisibility(View.VISIBLE);


        activity.orderTabText.setTextColor(ContextCompat.getColor(activity, R.color.text_blue));
        activity.introduceTabText.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
        activity.introduceContainer.setVisibility(View.VISIBLE);
        activity.orderContainer.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.GONE);

        // Switching to this tab reloads the web page only if the city changed while it was hidden.
        judgeIfNeedLoadWebView();
    }

    //加载列表数据
    void loadListData(int pageIndex) {
        // The callback carries pageIndex so the result handlers know whether to replace or append.
        // A flag outside 1 to 3 sends no request.
        switch (businessTypeFlag) {
            case 1:
                OrderApi.getTimestamp().getSiOrderList(activity.tokenType, 0, pageIndex, new OrderListPageCallback(this, activity, pageIndex));
                break;
            case 2:
                OrderApi.getTimestamp().getAfOrderList(activity.tokenType, 0, pageIndex, new OrderListPageRefreshCallback(this, activity, pageIndex));
                break;
            case 3:
                OrderApi.getTimestamp().getItOrderList(activity.tokenType, 0, pageIndex, new OrderListPageReloadCallback(this, activity, pageIndex));
                break;
        }
    }

    //加载首页时展示订单信息
    void loadLastCityIdByServer(int pageIndex) {
        // Only page 1 switches the screen to the order tab. Other page numbers do nothing.
        if (pageIndex == 1) {
            showOrderInfo();
        }
    }

    //订单列表加载成功返回数据
    final void onOrderListLoaded(DtoAgencyOrderList entityHistoryRecord2, int pageIndex) {
        // On success the list is shown even when the returned page holds no items.
        activity.noDataLayout.setVisibility(View.GONE);
        activity.orderListView.setVisibility(View.VISIBLE);
        if (pageIndex == 1) {
            this.entityHistoryRecord.clear();
            activity.orderListView.onRefreshComplete();
        } else {
            activity.orderListView.onLoadComplete();
        }
        this.entityHistoryRecord.addAll(entityHistoryRecord2.itemList);
        // Footer state 1 once the accumulated count reaches totalCount, otherwise 2. For example,
        // 20 of 45 loaded gives 2, and 45 of 45 gives 1.
        if (this.entityHistoryRecord.size() >= entityHistoryRecord2.totalCount) {
            activity.orderListView.setFooterState(1);
        } else {
            activity.orderListView.setFooterState(2);
        }
        activity.orderAdapter.refresh(this.entityHistoryRecord);
    }

    //订单列表加载失败
    final void onOrderListLoadFailed(int pageIndex) {
        // A failed first page empties the list and shows the no-data layout.
        if (pageIndex == 1) {
            activity.orderListView.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }

        if (pageIndex == 1) {
            this.entityHistoryRecord.clear();
            activity.orderListView.onRefreshComplete();
        } else {
            // A failed later page steps activity.pageIndex back by one and keeps the rows already
            // loaded.
            activity.pageIndex -= 1;
            activity.orderListView.onLoadComplete();
        }
        // Every failure sets footer state 0.
        activity.orderListView.setFooterState(0);

        activity.orderAdapter.refresh(this.entityHistoryRecord);
    }

    //WebView的设置
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewSettings() {
        WebSettings webSettings = activity.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);    // 排版适应屏幕
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //网络未连接的时加载缓存
        if (HardwareStateCheck.isConnectInternet(activity))
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        else
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持本地存贮的缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The WebView database and app cache both use the same directory, StoragePaths.logDir.
        String appCachePath = StoragePaths.logDir;
        webSettings.setDatabasePath(appCachePath);
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAppCacheEnabled(true);
        activity.webView.setWebViewClient(new OrderListWebViewClient(this));
    }

    //当切换城市的时候重新加载
    void setDefaultCity() {
        // Each flag reads a different static city from BaseApplication. A known city sets the
        // title and loads its page at once. A missing city, or a flag outside 1 to 3, resolves a
        // default city id from the database and asks the server for that city's business info.
        EntityNewCity entityCity = null;
        switch (businessTypeFlag) {
            case 1:
                entityCity = BaseApplication.currentCity;
                break;
            case 2:
                entityCity = BaseApplication.selectedCity;
                break;
            case 3:
                entityCity = BaseApplication.targetCity;
                break;
        }
        if (entityCity != null) {
            setCityTitle(entityCity);
            loadCityServiceUrl(entityCity.ID);
        } else {
            int defaultCityId = new DefaultCityResolver(operateCitiesDatabase).getDefaultCityId();
            loadCityRecords(defaultCityId);
        }
    }

    //获取已经使用城市列表
    private void loadCityRecords(int cityId) {
        // Maps the flag to the enum constant name BZ0001, BZ0002 or BZ0003, or to an empty string
        // for any other flag.
        String businessType = "";
        switch (businessTypeFlag) {
            case 1:
                businessType = ConstantsState.EnterpriseBusinessRecordType.BZ0001.name();
                break;
            case 2:
                businessType = ConstantsState.EnterpriseBusinessRecordType.BZ0002.name();
                break;
            case 3:
                businessType = ConstantsState.EnterpriseBusinessRecordType.BZ0003.name();
                break;
        }
        CityApi.getTimestamp().loadPayBusinessCityInfo(activity.tokenType, cityId, businessType,
                new CityInfoCallback(this, activity));
    }

    void setCityTitle(EntityNewCity entityCity) {
        //将城市装进标题
        if (entityCity.Name.length() > 4) {
            activity.titleBar.setRightBtnText(entityCity.Name.substring(0, 3) + "...");
        } else {
            activity.titleBar.setRightBtnText(entityCity.Name);
        }
    }

    final void loadCityServiceUrl(int cityId) {
        // The progress dialog is shown before loading starts. The page path depends on the flag,
        // with the city id appended as a query parameter, and a flag outside 1 to 3 loads an empty
        // URL.
        DialogUtils2.showProgressDialog(activity);
        String url = "";
        switch (businessTypeFlag) {
            case 1:
                url = "https://www.agency-portal.example/mobile/agent/service_social.jsp?cityId=" + cityId;
                break;
            case 2:
                url = "https://www.agency-portal.example/mobile/agent/service_fund.jsp?cityId=" + cityId;
                break;
            case 3:
                url = "https://www.agency-portal.example/mobile/agent/service_tax.jsp?cityId=" + cityId;
                break;
        }
        activity.webView.loadUrl(url);
    }

    //城市变化且页面可见时重新加载
    void judgeIfNeedLoadWebView() {
        // lastCityId changes only after a reload, so a city change made while the web view was
        // hidden is loaded the next time the introduction tab is shown.
        if (lastCityId != nowCityId && activity.webView.getVisibility() == View.VISIBLE) {
            loadCityServiceUrl(nowCityId);
            lastCityId = nowCityId;
        }
    }
}
