/*
 * Shows one product's introduction page in a WebView together with its list of protocols, and
 * under a second tab shows a paged list of the user's orders for that product. onCreate picks a
 * layout from the token type in the intent and then calls init; initData reads the product
 * parameters, sets up the order adapter, the WebView and the protocol list, and starts the
 * service-info request and the first order-page request. Order results come back through
 * onDataLoaded or onLoadFailed, which read the shared orderList, pageIndex and tabIndex fields.
 * The static needRefresh flag and AccountManager notifications make the order list and the balance
 * bar redraw on resume or when the account changes.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.HardwareStateCheck;
import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.GeneralOrderInfoAdapter;
import com.talnetro.hrs100.adapter.ProtocolAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoGeneralOrderDes;
import com.talnetro.hrs100.dto.DtoGeneralOrderList;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;
import com.talnetro.hrs100.entity.EntityProtocol;
import com.talnetro.hrs100.entity.EntityUserProtocol;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;
import com.talnetro.hrs100.network.OrderNetwork;
import com.talnetro.hrs100.observer.AccountListener;
import com.talnetro.hrs100.observer.AccountManager;
import com.talnetro.hrs100.ui.enterprise.account.EnterpriseAccountActivity;
import com.talnetro.hrs100.view.MyRelativeTitle;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 通用订单 服务介绍页面
 */
public class GeneralServiceIntroduceActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener, AccountListener {

    /**
     * Static, so it is shared by every instance; when it is true, the next onResume clears it and
     * reloads orders from page 1. initData also resets it to false.
     */
    public static boolean needRefresh = false;
    @ViewInject(R.id.webView)
    public WebView webView;
    @ViewInject(R.id.scrollViewService)
    public RelativeLayout serviceScrollView;
    @ViewInject(R.id.listViewMyOrder)
    public AutoListView myOrderListView;
    @ViewInject(R.id.listViewProtocol)
    public ListView protocolListView;
    @ViewInject(R.id.textServiceIntroduce)
    public TextView serviceIntroduceText;
    @ViewInject(R.id.textMyOrder)
    public TextView myOrderText;
    @ViewInject(R.id.relativeTitle)
    public MyRelativeTitle relativeTitle;
    @ViewInject(R.id.imageServiceIntroduce)
    public View serviceIntroduceImage;
    @ViewInject(R.id.imageMyOrder)
    public View myOrderImage;
    @ViewInject(R.id.relativeNoData)
    public RelativeLayout noDataLayout;
    @ViewInject(R.id.relativeAccount)
    public RelativeLayout accountLayout;
    /**
     * Set in onCreate from the intent. A null value or anything other than the enterprise or
     * employee type becomes PERSONAL_TOKEN, so later code compares it without null checks.
     */
    ConstantTokenType tokenType;
    List<EntityProtocol> protocolList;
    /**
     * Parallel to protocolList: entry i is true when the static user protocol list holds a code
     * equal to protocolList[i].code. It stays null when the product has no protocols, and the
     * submit check then lets the order go ahead.
     */
    List<Boolean> protocolAgreed;
    DtoGeneralOrderDes orderDes;
    String productName;
    String productUrl;
    String productId;
    @ViewInject(R.id.textAccountNum)
    private TextView accountNumText;
    @ViewInject(R.id.textNeedPayMoney)
    private TextView needPayMoneyText;
    @ViewInject(R.id.btnPay)
    private Button payButton;
    /**
     * Latest order page response. onDataLoaded reads itemList and totalCount from it, so it has to
     * be filled before that method runs.
     */
    DtoGeneralOrderList orderList;
    private GeneralOrderInfoAdapter orderAdapter;
    private AccountManager statusManager;
    private String attributionService;
    private com.talnetro.hrs100.adapter.ProtocolAdapter protocolAdapter;
    private int normalColor;
    private int activeColor;
    private Intent intent;
    /**
     * 分页
     */
    int pageIndex = 1;
    /**
     * 选择的底部标签
     */
    int tabIndex = 1;
    /**
     * 备注
     */
    String remark = "";

    /**
     * Orders gathered across pages and shared with orderAdapter. It is cleared when a page-1
     * result or failure arrives, and appended to for later pages.
     */
    public List<EntityGeneralOrderList> orderItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        intent = getIntent();
        // The token type chooses the layout below, the tab colors and whether the balance bar can
        // appear.
        tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");

        if (tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            setContentView(R.layout.activity_service_introduce_enterprise);
        } else if (tokenType != null && tokenType == ConstantTokenType.EMPLOYEE_TOKEN) {
            setContentView(R.layout.activity_service_introduce_employee);
        } else {
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_service_introduce_webview);
        }

        subTag = "通用订单服务介绍页面";
        init();
    }

    @Override
    protected void initView() {

        //订单列表或者底部按钮 选中状态
        if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN || tokenType == ConstantTokenType.EMPLOYEE_TOKEN) {
            // Company-side users (enterprise or employee) get blue for the selected tab and
            // personal users get green. Unselected tabs always use text_color.
            activeColor = ContextCompat.getColor(context, R.color.text_blue);
        } else {
            activeColor = ContextCompat.getColor(context, R.color.green);
        }
        normalColor = ContextCompat.getColor(context, R.color.text_color);
    }

    @Override
    protected void initData() {
        EntityParams params = (EntityParams) intent.getSerializableExtra("params");

        if (params != null) {
            productUrl = params.url;
            productName = params.name;
            // String.valueOf turns an id of 0 into "0", which the validity check below rejects.
            productId = String.valueOf(params.id);
            attributionService = params.attributionService;
            protocolList = params.protocolList;
        } else {
            DialogUtils2.showShortToast(context, "数据有误，请稍后重试");
            finish();
            return;
        }


        //判断传过来的值是否有效
        if (TextUtils.isEmpty(productUrl) || TextUtils.equals(productId, "0")) {
            DialogUtils2.showShortToast(context, "请您先选择您要查看的产品");
            finish();
            return;
        }

        //设置顶部栏显示内容
        relativeTitle.setTitleText(productName);

        needRefresh = false;
        // Registering here is paired with removeListener in onDestroy. statusManager stays null
        // when initData returns early.
        statusManager = AccountManager.getInstance();
        statusManager.addListener(this);
        // The adapter holds the same orderItems list that onDataLoaded fills.
        orderAdapter = new GeneralOrderInfoAdapter(myOrderListView, orderItems, R.layout.list_item_service_record_history_or_working);
        myOrderListView.setOnLoadListener(this);
        myOrderListView.setOnRefreshListener(this);
        orderAdapter.setTokenType(tokenType);
        myOrderListView.setAdapter(orderAdapter);

        //初始化服务介绍WebView
        setupWebView();

        //填充协议列表
        setupProtocolList();

        //加载服务介绍信息
        loadServiceInfo();

        //加载订单列表
        loadOrders();
    }

    @Override
    protected void initListener() {

        //点击订单列表条目
        myOrderListView.setOnItemClickListener(new OrderListItemClickListener(this));
        //点击协议列表条目
        protocolListView.setOnItemClickListener(new ProtocolItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {

            //点击顶部返回按钮
            case R.id.buttonReturn:
                // Works the same way as onBackPressed: the WebView's own history is used before
                // the screen closes.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;

            //点击底部充值按钮
            case R.id.btnPay:
                intent = new Intent(context, EnterpriseAccountActivity.class);
                startActivity(intent);
                break;

            //点击底部服务介绍按钮
            case R.id.btnServiceIntroduce:
                // tabIndex 1 means the service tab and 2 means the orders tab. The order callbacks
                // read it to decide whether the list or the no-data view may be shown.
                tabIndex = 1;
                showServiceTab();
                break;

            //点击顶部提交订单按钮
            case R.id.imageAddOrder:
            case R.id.btnApplicationService:

                //判断是否选中协议
                if (!ListUtils.isEmpty(protocolAgreed)) {
                    boolean isAgreed = true;
                    for (boolean index : protocolAgreed) {
                        isAgreed = index && isAgreed;
                    }
                    if (isAgreed) {
                        DialogHelper.getInstance().showMessageDialog(context, productName, remark, productId, attributionService, tokenType);
                    } else {
                        showShortToast("请先同意协议");
                    }
                } else {
                    DialogHelper.getInstance().showMessageDialog(context, productName, remark, productId, attributionService, tokenType);
                }
                break;

            //点击底部我的订单按钮
            case R.id.btnMyOrder:
                tabIndex = 2;
                showMyOrderTab();

                //判断是否加载过了，如果没有就加载
                if (orderItems.isEmpty()) {
                    pageIndex = 1;
                    loadOrders();
                }
                break;
            default:

                break;
        }
    }

    /**
     * 加载订单列表
     */
    private void loadOrders() {
        // Uses whatever pageIndex holds at the time, so callers set or increment it before
        // calling.
        OrderNetwork.getInstance().getOrderList(tokenType, productId, pageIndex, new OrderListCallback(this, this));
    }

    /**
     * 获取服务介绍信息
     */
    private void loadServiceInfo() {
        // Runs alongside the order request. Its result is handled by OrderDescCallback with this
        // activity's context.
        OrderNetwork.getInstance().getProductDetail(tokenType, productId, new OrderDescCallback(this, context));

    }

    /**
     * 初始化WebView相关设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // The progress dialog is shown before the page starts loading.
        DialogUtils2.showProgressDialog(context);
        WebSettings mWebSettings = webView.getSettings();

        //开启JavaScript 支持
        mWebSettings.setJavaScriptEnabled(true);
        String ua = mWebSettings.getUserAgentString();
        // The user agent becomes the default string, then a space, then a fixed JSON fragment.
        ua = ua + " QQXBUA:{\"fromApp\":12,\"platform\":2,\"version\":\"1.0.1\"}";
        mWebSettings.setUserAgentString(ua);

        //开启内容自适应屏幕功能
        mWebSettings.setUseWideViewPort(true);

        //当内容宽度大于WebView宽度时，自动缩小比例至WebView大小
        mWebSettings.setLoadWithOverviewMode(true);

        //设置布局内容适应WebView，取值有NARROW_COLUMNS 内容自适应，SINGLE_COLUMN 内容宽度设置为WebView宽度
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //设置缓存，有网络时使用默认缓存策略，无网络时优先从缓存中获取
        if (HardwareStateCheck.isConnectInternet(context)) {
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        } else {
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        }

        //设置存储与缓存
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        // The database path and the app cache path both point to StoragePaths.logDir.
        String appCacheDir = StoragePaths.logDir;
        mWebSettings.setDatabasePath(appCacheDir);
        mWebSettings.setAppCachePath(appCacheDir);
        mWebSettings.setAppCacheEnabled(true);
        webView.loadUrl(productUrl);
        webView.setWebViewClient(new IntroduceWebViewClient(this));
    }

    /**
     * 填充协议列表
     */
    private void setupProtocolList() {

        //如果有协议，就显示出来
        if (!ListUtils.isEmpty(protocolList)) {

            //填充已同意状态列表
            loadUserProtocols();

            protocolListView.setVisibility(View.VISIBLE);
            protocolAdapter = new ProtocolAdapter(protocolListView, protocolList, R.layout.list_item_protocol_agree);
            protocolAdapter.setTokenType(tokenType);
            protocolAdapter.setAgreed(protocolAgreed);
            protocolListView.setAdapter(protocolAdapter);
        } else {
            protocolListView.setVisibility(View.GONE);
        }
    }

    /**
     * 填充已同意协议状态列表
     */
    private void loadUserProtocols() {

        //用户协议列表不存在
        if (ListUtils.isEmpty(BaseApplication.userProtocols)) {
            BaseApplication.userProtocols = new ArrayList<>();
        }

        // A new list is built on each call, so onActivityResult can hand the adapter fresh flags.
        protocolAgreed = new ArrayList<>();
        List<EntityUserProtocol> userProtocols = BaseApplication.userProtocols;

        //循环比较，生成新的协议同意状态列表
        for (int i = 0; i < protocolList.size(); i++) {
            EntityProtocol entity1 = protocolList.get(i);
            boolean isAgreed = false;

            for (EntityUserProtocol entity2 : userProtocols) {
                if (TextUtils.equals(entity1.code, entity2.ProtocolCode)) {

                    isAgreed = true;
                }
            }
            protocolAgreed.add(isAgreed);
        }
    }

    /**
     * Handles a successful order page. The no-data view is always hidden, page 1 replaces the
     * items and ends the refresh animation, later pages append and end the load-more animation,
     * and the footer shows whether more pages remain.
     */
    final void onDataLoaded() {

        noDataLayout.setVisibility(View.GONE);
        // The list becomes visible only while the orders tab is selected, so a background load
        // does not cover the service page.
        if (tabIndex != 1) {
            myOrderListView.setVisibility(View.VISIBLE);
        }
        if (pageIndex == 1) {
            orderItems.clear();
            myOrderListView.onRefreshComplete();
        } else {
            myOrderListView.onLoadComplete();
        }
        orderItems.addAll(orderList.itemList);

        try {

            //判断是否已经加载完毕
            if (orderItems.size() >= Integer.parseInt(orderList.totalCount)) {
                myOrderListView.setFooterState(1);
            } else {
                myOrderListView.setFooterState(2);
            }
        } catch (Exception e) {
            myOrderListView.setFooterState(1);

            MLog.e("GeneralServiceIntroduceActivity", "successLoadData" + e.toString());
            MobclickAgent.reportError(context, "TAG=通用订单服务介绍页面 successLoadData "+e);
        }

        orderAdapter.refresh(orderItems);
    }

    /**
     * Handles a failed order request. The list is hidden, and the no-data view appears only on the
     * orders tab. Page 1 also clears the items, and the footer is always set to state 1.
     */
    final void onLoadFailed() {

        myOrderListView.setVisibility(View.GONE);
        if (tabIndex == 1) {

            //选中服务介绍界面时不显示
            noDataLayout.setVisibility(View.GONE);
        } else {

            //选中我的订单界面时显示
            noDataLayout.setVisibility(View.VISIBLE);
        }

        if (pageIndex == 1) {
            orderItems.clear();
            myOrderListView.onRefreshComplete();
        } else {

            // 滑动加载的情况
            myOrderListView.onLoadComplete();
        }
        myOrderListView.setFooterState(1);

        orderAdapter.refresh(orderItems);
    }

    /**
     * 刷新账户状态
     */
    private void refreshAccountBar() {

        //个人用户且需要支付金额不为0时显示余额
        if (BaseApplication.needPayMoney != 0 && tokenType == ConstantTokenType.PERSONAL_TOKEN) {
            // A zero balance is written as " ￥0" rather than being passed to the formatter.
            if (BaseApplication.accountBalance == 0) {
                accountNumText.setText(" ￥0");
            } else {
                accountNumText.setText("￥" + NumberUtils.formatFloatNumber(BaseApplication.accountBalance));
            }

            needPayMoneyText.setText("￥" + NumberUtils.formatFloatNumber(BaseApplication.needPayMoney));
            // With a balance of 50 and 30 due the button reads "查看"; with 20 it reads "充值". Both
            // labels open EnterpriseAccountActivity in onClick.
            if (BaseApplication.accountBalance >= BaseApplication.needPayMoney) {
                payButton.setText("查看");
            } else {
                payButton.setText("充值");
            }
        } else {
            accountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示我的订单底部栏样式
     */
    final void showMyOrderTab() {
        serviceIntroduceText.setTextColor(normalColor);
        serviceIntroduceImage.setVisibility(View.GONE);
        myOrderText.setTextColor(activeColor);
        myOrderImage.setVisibility(View.VISIBLE);

        // With no items the list stays as it was, and the order callbacks decide what is shown.
        if (!ListUtils.isEmpty(orderItems)) {
            myOrderListView.setVisibility(View.VISIBLE);
        }
        serviceScrollView.setVisibility(View.GONE);

        //判断是否需要显示余额
        if (tokenType == ConstantTokenType.PERSONAL_TOKEN) {

            //需要支付金额为0时不显示
            if (BaseApplication.needPayMoney == 0) {
                accountLayout.setVisibility(View.GONE);
            } else {

                //个人用户 如果　未支付金额　不为０则显示余额
                accountLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示服务介绍界面底部标签样式
     */
    final void showServiceTab() {
        // The service tab hides the order list, the no-data view and the account bar, whatever
        // state they were in.
        serviceIntroduceText.setTextColor(activeColor);
        serviceIntroduceImage.setVisibility(View.VISIBLE);
        myOrderText.setTextColor(normalColor);
        myOrderImage.setVisibility(View.GONE);
        myOrderListView.setVisibility(View.GONE);
        serviceScrollView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        accountLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoad() {
        // The next page number is set before the request, and onDataLoaded uses it to append
        // rather than replace.
        pageIndex++;
        loadOrders();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the result handlers clear orderItems before adding the new items.
        pageIndex = 1;
        loadOrders();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //标注了需要刷新时，这里刷新列表
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
        // Runs on every resume, so balance changes made on the recharge screen show up when the
        // user returns.
        refreshAccountBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // statusManager is null when initData closed the screen early, so there is nothing to
        // unregister.
        if (statusManager != null) {
            statusManager.removeListener(this);
        }
    }

    @Override
    public void onAccountChanged() {
        // AccountManager calls this when the account changes, and the balance bar is redrawn from
        // the BaseApplication values.
        refreshAccountBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                //协议界面返回
                case 153:

                    //加载已同意协议列表
                    loadUserProtocols();

                    //为列表适配器设置新的列表
                    protocolAdapter.setAgreed(protocolAgreed);
                    protocolAdapter.refresh(protocolList);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {

        //WebView能后退时先后退，否则关闭界面
        if (webView.canGoBack()) {
            webView.goBack();

        } else {
            super.onBackPressed();
        }
    }
}
