/*
 * Shows a city-specific business query page in a BaseWebView: social security, provident fund or
 * individual tax, chosen by businessTypeFlag. initData configures the web view and listeners.
 * loadUserAndDeviceInfo then gathers member and device values, resolves the default city and calls
 * fetchCityQueryInfo, which sends the request with a CityQueryCallback. showCityQuery uses
 * cityInfo to load searchurl directly, to build a parameterised URL in loadQueryUrl, or to show a
 * not-supported message. Picking another city repeats the fetch with pendingReload and
 * fromCitySwitch set, and onUrlLoaded and onBackWebView decide when the menu button shows.
 */
package com.talnetro.hrs100.ui.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.Base64;
import com.dxl.utils.utils.HardwareStateCheck;
import com.google.gson.Gson;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dto.DtoSearchBusinessCityInfo;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.network.CityApi;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.other.CityChooseActivity;
import com.talnetro.hrs100.ui.other.DefaultCityResolver;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.view.BaseWebView;

import org.xutils.view.annotation.ViewInject;

/**
 * 业务查询指南
 */

public class WebsiteQueryGuideITActivity extends BaseActivity implements BaseWebView.OnClearHistoryListener, BaseWebView.OnLoadFailedListener, BaseWebView
        .OnLoadUrlListener, BaseWebView.PageFinishedListener {
    /**
     * 标题栏
     */
    @ViewInject(R.id.textTitle)
    private TextView titleText;

    /**
     * 右边的菜单按钮
     */
    @ViewInject(R.id.btnImageRight)
    private ImageView rightImage;
    /**
     * 用于显示当前城市名的文本
     */
    @ViewInject(R.id.textSelectCityCity)
    TextView cityNameText;
    /**
     * 网页视图
     */
    @ViewInject(R.id.webViewOtherService)
    BaseWebView otherServiceWebView;
    /**
     * 查询失败后显示的文本
     */
    @ViewInject(R.id.textFailMessage)
    private TextView failMessageText;
    /**
     * 查询详情上的横线
     */
    @ViewInject(R.id.viewDetailTop)
    private View detailTopView;
    /**
     * 查询详情按钮
     */
    @ViewInject(R.id.btnCheckDetail)
    private Button checkDetailButton;
    /**
     * 右边菜单布局
     */
    @ViewInject(R.id.relativeMenuDetail)
    RelativeLayout menuDetailLayout;
    /**
     * 正在加载视图
     */
    @ViewInject(R.id.relativeLoadingProgress)
    RelativeLayout loadingLayout;

    /**
     * 业务类型
     */
    private int businessType;
    /**
     * 数据库
     */
    CityDatabase queryHelper;
    /**
     * 对应城市业务信息
     */
    DtoSearchBusinessCityInfo cityInfo;


    /**
     * 当前用户的id
     */
    private long userMemberId;
    /**
     * imei and imsi hold the values from ClipboardUtils.getImei and getImsi. loadQueryUrl sends
     * them inside the encoded data parameter.
     */
    private String imei;
    private String imsi;

    /**
     * 当前查询的业务代码
     */
    int taskCode;

    /**
     * json转换工具
     */
    private Gson gson;

    /**
     * 是否把网页的栈清空
     */
    private boolean pendingReload = false;

    /**
     * 是否可以显示菜单
     */
    private boolean menuEnabled = true;

    /**
     * 是否从切换城市列表跳转过去
     */
    private boolean fromCitySwitch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_query_guide_it);
        // 子标签注册
        subTag = "社保查询指南类";
        // 初始化页面
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        gson = new Gson();
        // Defaults to 1 when the extra is missing. Values 1 to 3 choose the record type and the
        // titles; other values leave the type empty and the titles unset.
        businessType = intent.getIntExtra("businessTypeFlag", 1);
        //查询Helper
        queryHelper = new CityDatabase(context);
        // 配置WebView
        configureWebView();
        // 注册监听器
        otherServiceWebView.setPageFinishedListener(this);
        otherServiceWebView.setOnLoadFailedListener(this);
        otherServiceWebView.setOnClearHistoryListener(this);
        otherServiceWebView.setOnLoadUrlListener(this);

        // Called last because it starts the city request, whose result is shown through the web
        // view configured above.
        loadUserAndDeviceInfo();
    }

    @Override
    protected void initListener() {
        // A view holds a single OnKeyListener, so whichever runs last, this call or the one in
        // configureWebView, is the one in effect.
        otherServiceWebView.setOnKeyListener(new WebViewBackKeyListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relativeRoot:
                //隐藏目录详情
                menuDetailLayout.setVisibility(View.GONE);
                break;
            case R.id.buttonReturn:
                //返回键
                if (!onBackWebView(otherServiceWebView)) {
                    finish();
                }
                break;
            case R.id.btnClose:
                //关闭Activity
                finish();
                break;
            case R.id.btnImageRight:
                //显示查询详情布局
                if (menuEnabled) {
                    if (menuDetailLayout.getVisibility() == View.VISIBLE) {
                        menuDetailLayout.setVisibility(View.GONE);
                    } else {
                        menuDetailLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.relativeSelectCity:
            case R.id.btnChangeCity:
                //切换城市
                menuDetailLayout.setVisibility(View.GONE);
                // 跳转到城市列表
                Intent intent = new Intent(context, CityChooseActivity.class);
                intent.putExtra("isShow", true);
                intent.putExtra("CityType", 2);
                intent.putExtra("businessTypeFlag", businessType);
                // onActivityResult does not check request code 17. Any OK result that carries a
                // city extra triggers a refetch.
                startActivityForResult(intent, 17);
                break;
            case R.id.btnCheckDetail:
                //查看查询详情
                menuDetailLayout.setVisibility(View.GONE);
                // Nothing opens while cityInfo is null. The details screen needs it, because its
                // initData reads the extra without a null check.
                if (cityInfo != null) {
                    // 跳转到显示界面
                    Intent intent2 = new Intent(context, SocialSecurityInquiryWebSiteActivity.class);
                    intent2.putExtra("editQueryAddress", cityInfo);
                    startActivity(intent2);
                }
                break;
        }
    }

    /**
     * 加载用户和手机信息
     */
    private void loadUserAndDeviceInfo() {
        //获取用户id
        EntityUserInfo entity = UserInfoCache.getInstance().getUserInfo();
        if (entity != null) {
            // Without cached user info, userMemberId stays 0 and is sent as userId.
            userMemberId = entity.userMemberId;
        }
        //保存设备唯一码
        imei = ClipboardUtils.getImei(BaseApplication.instance);
        //保存SIM码
        imsi = ClipboardUtils.getImsi(BaseApplication.instance);
        //获取查询的城市id
        DefaultCityResolver cityIDResolver = new DefaultCityResolver(queryHelper);
        // The city id comes from DefaultCityResolver over the CityDatabase created in initData, so
        // queryHelper must exist before this runs.
        int cityId = cityIDResolver.getDefaultCityId();
        fetchCityQueryInfo(cityId);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings settings = otherServiceWebView.getSettings();
        // 设定 js支持
        settings.setJavaScriptEnabled(true);
        // 相应大小
        settings.setUseWideViewPort(true);

        // UA包含标准信息
        settings.setUserAgentString(settings.getUserAgentString()
                + " QQXBUA:{\"fromApp\":12,\"platform\":2,\"version\":\"1.0.1\"}");

        settings.setLoadWithOverviewMode(true);
        // 单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缓存模式
        settings.setAppCacheEnabled(true);
        // The cache policy is fixed by connectivity at setup: the normal policy when online,
        // cached content first when offline.
        if (HardwareStateCheck.isConnectInternet(context)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setAppCachePath(StoragePaths.logDir);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(StoragePaths.logDir);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true); // 显示放大缩小按钮
        settings.setDisplayZoomControls(false);

        otherServiceWebView.setOnKeyListener(new GuideBackKeyListener(this));
        // 设置WebChromeClient
        otherServiceWebView.setWebChromeClient(new WebsiteQueryGuideITChromeClient(this));
    }

    /**
     * 获取查询城市信息
     *
     * @param cityId 城市id
     */
    private void fetchCityQueryInfo(int cityId) {
        // type stays empty for business types outside 1 to 3, and the request is still sent with
        // it.
        String type = "";
        switch (businessType) {
            case 1:
                type = ConstantsState.EnterpriseBusinessRecordType.BZ0001.name();
                break;
            case 2:
                type = ConstantsState.EnterpriseBusinessRecordType.BZ0002.name();
                break;
            case 3:
                type = ConstantsState.EnterpriseBusinessRecordType.BZ0003.name();
                break;
            default:
                break;
        }
        //显示加载中
        loadingLayout.setVisibility(View.VISIBLE);
        // The loading layout shown just before this is hidden later by onPageFinished, by a load
        // failure, or by the unsupported branch of showCityQuery.
        CityApi.getTimestamp().loadSearchBusinessCityInfo(cityId, type, new CityQueryCallback(this, context));
    }

    private void loadUrl(String url) {
        otherServiceWebView.loadUrl(url);
    }

    /**
     * 显示城市查询信息
     *
     * @param cityName 城市名
     */
    final void showCityQuery(String cityName) {
        // A city counts as supported only when searchurl is non-empty and does not contain 无.
        if (cityInfo != null && !TextUtils.isEmpty(cityInfo.searchurl) && !cityInfo.searchurl.contains("无")) {
            // 加载查询Url
            otherServiceWebView.setVisibility(View.VISIBLE);
            //显示右边的按钮
            rightImage.setVisibility(View.VISIBLE);
            failMessageText.setVisibility(View.GONE);

            // When isqqxb is above 0, the URL is built by loadQueryUrl and the title comes from
            // the page in onPageFinished. Otherwise searchurl is loaded as is, the details button
            // is offered and the title is set here.
            if (cityInfo.isqqxb > 0) {
                // 查询详情上的横线不显示
                detailTopView.setVisibility(View.GONE);
                // 查询详情按钮不显示
                checkDetailButton.setVisibility(View.GONE);
                // 加载查询Url
                loadQueryUrl();
            } else {
                // 查询详情上的横线显示
                detailTopView.setVisibility(View.VISIBLE);
                // 查询详情按钮显示
                checkDetailButton.setVisibility(View.VISIBLE);
                // 加载查询Url
                loadUrl(cityInfo.searchurl);
                // 设置标题
                switch (businessType) {
                    case 1:
                        titleText.setText("社保查询：" + cityName);
                        break;
                    case 2:
                        titleText.setText("公积金查询：" + cityName);
                        break;
                    case 3:
                        titleText.setText("个税查询：" + cityName);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // This branch hides the spinner itself, because no page load is started that would
            // reach onPageFinished.
            otherServiceWebView.setVisibility(View.GONE);
            failMessageText.setVisibility(View.VISIBLE);
            checkDetailButton.setVisibility(View.GONE);
            // 设置标题
            switch (businessType) {
                case 1:
                    titleText.setText("社保查询");
                    failMessageText.setText("该城市暂不支持社保查询服务");
                    break;
                case 2:
                    titleText.setText("公积金查询");
                    failMessageText.setText("该城市暂不支持公积金查询服务");
                    break;
                case 3:
                    titleText.setText("个税查询");
                    failMessageText.setText("该城市暂不支持个税查询服务");
                    break;
                default:
                    break;
            }
            // 关闭加载窗
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 加载查询Url
     **/
    private void loadQueryUrl() {
        // The data value is the JSON of EntitySearchUrl, Base64-encoded and then URI-encoded. The
        // description inside it is separately Base64-encoded, or empty when missing.
        EntitySearchUrl entity = new EntitySearchUrl();
        entity.code = taskCode;
        entity.imei = imei;
        entity.imsi = imsi;
        entity.userId = userMemberId;
        entity.description = TextUtils.isEmpty(cityInfo.description) ? "" : Base64.encode(cityInfo.description.getBytes());

        String deliverData = Uri.encode(Base64.encode(gson.toJson(entity).getBytes()));
        String params = cityInfo.searchurl;
        // A URL with no '?' gets one. With a '?', '&' is added only when the text from '?' up to
        // but not including the last character contains '='. For list?a=1 the slice is ?a=, so '&'
        // is added; for list? nothing is added and data follows directly.
        if (!cityInfo.searchurl.contains("?")) {
            params += "?";
        } else {
            int indexStart = TextUtils.indexOf(cityInfo.searchurl, "?");
            int indexEnd = cityInfo.searchurl.length() - 1;
            if (indexEnd > indexStart && cityInfo.searchurl.substring(indexStart, indexEnd).contains("=")) {
                params += "&";
            }

        }
        String jwt = BaseApplication.appPreferences.getJwtToken();
        // With no stored JWT only data and v are sent. With one, task_id and jwt follow, e.g.
        // ...?data=D&v=1&task_id=5&jwt=T.
        if (TextUtils.isEmpty(jwt)) {
            params += "data=" + deliverData + "&v=1";
        } else {
            params += "data=" + deliverData + "&v=1&task_id=" + taskCode + "&jwt=" + jwt;
        }
        // 添加指定参数，将当前浏览器的栈初始化
        if (fromCitySwitch) {
            params += "&start=1";
        }

        // 加载查询链接网址
        otherServiceWebView.loadUrl(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing city extra leaves the current page untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            EntityNewCity entity = (EntityNewCity) data.getSerializableExtra("city");
            if (entity != null) {
                // 标记栈被清空
                pendingReload = true;
                fromCitySwitch = true;
                fetchCityQueryInfo(entity.ID);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        otherServiceWebView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        failMessageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadError() {
        otherServiceWebView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        failMessageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        // 移除加载数据窗
        loadingLayout.setVisibility(View.GONE);

        // Only pages built by loadQueryUrl take the web page title. Pages loaded straight from
        // searchurl keep the title set in showCityQuery.
        if (cityInfo != null && cityInfo.isqqxb > 0) {
            // 自定义页面，显示页面标题，否则显示默认标题
            titleText.setText(otherServiceWebView.getTitle());
        }
    }

    @Override
    public void onClearHistory() {
        // The flag is consumed here, so one request produces at most one ClearWebHistoryRunnable,
        // run about one second later.
        if (pendingReload) {
            pendingReload = false;
            // 历史清空是异步操作，因此延时处理
            otherServiceWebView.postDelayed(new ClearWebHistoryRunnable(this), 1000);
        }
    }

    @Override
    public void onUrlLoaded(String url) {
        // 如果是自有模板
        if (cityInfo != null && cityInfo.isqqxb > 0) {
            // 如果加载的是查询链接网址，可以显示菜单
            if (TextUtils.equals(url, cityInfo.searchurl)) {
                // Loading exactly searchurl sets pendingReload again, so the next onClearHistory
                // clears the history once more.
                pendingReload = true;
                menuEnabled = true;
                // 右边的显示按钮
                rightImage.setVisibility(View.VISIBLE);
            } else {
                // 右边的按钮隐藏
                menuEnabled = false;
                // 右边的显示按钮
                rightImage.setVisibility(View.GONE);
            }
            // filterUrl is the part of searchurl from '?' up to but not including its last
            // character, e.g. ?id= for a searchurl ending in ?id=7. Without a '?', the whole
            // searchurl is used.
            String filterUrl = cityInfo.searchurl;
            // 截取参数部分
            if (cityInfo.searchurl.contains("?")) {
                int indexStart = TextUtils.indexOf(cityInfo.searchurl, "?");
                int indexEnd = cityInfo.searchurl.length() - 1;
                filterUrl = cityInfo.searchurl.substring(indexStart, indexEnd);
            }
            // 如果包含该部分，并且加载的链接与查询链接不相同
            if (url.contains(filterUrl) && !TextUtils.equals(url, cityInfo.searchurl)) {
                menuEnabled = true;
                // 右边的显示按钮
                rightImage.setVisibility(View.VISIBLE);
            } else if (!TextUtils.equals(url, cityInfo.searchurl)) {
                menuEnabled = false;
                // 右边的显示按钮
                rightImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean onBackWebView(WebView webView) {
        if (webView != null && webView.canGoBack()) {
            // The index is read before goBack. Index 1 means the step lands on the first history
            // entry, where the menu is turned back on.
            int index = otherServiceWebView.copyBackForwardList().getCurrentIndex();
            webView.goBack();
            if (index == 1) {
                //可以显示菜单
                menuEnabled = true;
                // 右边的显示按钮
                rightImage.setVisibility(View.VISIBLE);
            }
            // True tells the caller that web navigation consumed the back press.
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        if (otherServiceWebView != null)
            otherServiceWebView.destroy();
        super.onDestroy();
    }
}
