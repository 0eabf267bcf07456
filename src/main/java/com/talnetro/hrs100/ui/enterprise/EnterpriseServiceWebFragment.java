/*
 * Hosts the enterprise service page, made of two web views. A default view shows a loading page at
 * once. A second view shows the organisation service page, with the URL-encoded access token
 * appended as a query parameter. Start-up reads the org id and the cached member id, wires
 * pull-to-refresh, exposes a clipboard bridge to page script as "CopyUrlJs", and sends the login
 * request. Pull-to-refresh re-requests the home info, and so does onResume when the static
 * needRefresh flag is set. onDestroy unregisters from EventBus and clears the shared
 * BaseApplication.enterpriseHomeInfo.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.StatusBarUtil;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.network.TrusteeshipApi;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.prompt.PromptDialogs;
import com.talnetro.hrs100.view.BaseWebView;
import com.talnetro.hrs100.view.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述：企业服务 web
 */
@SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
@ContentView(R.layout.activity_enterprise_service_new_web)
public class EnterpriseServiceWebFragment extends BaseFragment implements SuperSwipeRefreshLayout.OnPullRefreshListener {
    public static final String TAG = "企业服务页面";
    // Static, so any code can set it; onResume consumes it at most once per setting, and initData
    // clears it so a flag raised before this fragment was built does not cause an extra load.
    public static boolean needRefresh = false;
    @ViewInject(R.id.webViewOtherService)
    BaseWebView webViewOtherService;
    @ViewInject(R.id.baseDefaultWebView)
    BaseWebView baseDefaultWebView;
    Handler handler;
    @ViewInject(R.id.swipeRefreshLayout)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    // Stays 0 when UserInfoCache has no user, and 0 is then what getHomeInfo receives.
    private long userMemberId;
    int orgID;
    EntityUserInfo entityUserInfo;
    DtoEnterpriseHomeInfo dtoEnterpriseHomeInfo;
    // Holds the service URL last passed to loadUrl by setWebViewContent.
    String finalUrl;

    @Override
    protected void initData() {
        // Must be balanced by the unregister in onDestroy; while registered, onEventMainThread
        // receives the enum messages.
        EventBus.getDefault().register(this);
        subTag = TAG;
        orgID = BaseApplication.appPreferences.getOrgId();

        entityUserInfo = UserInfoCache.getInstance().getUserInfo();
        if (entityUserInfo != null) {
            userMemberId = entityUserInfo.userMemberId;
        }

        handler = new Handler();
        // 加载默认首次页面
        baseDefaultWebView.loadUrl(WebUrls.indexLoadingUrl);
        // 下拉刷新
        swipeRefreshLayout.setOnPullRefreshListener(this);
        swipeRefreshLayout.setHeaderView();

        needRefresh = false;

        // Added before the service view loads any page, so script on its first page can already
        // call window.CopyUrlJs.
        webViewOtherService.addJavascriptInterface(new CopyUrlJsBridge(), "CopyUrlJs");

        loadData();
    }

    @Override
    protected void initListener() {
        webViewOtherService.setPageFinishedListener(new ServiceFragmentWebListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 功能：加载数据
     */
    private void loadData() {
        // The callback gets this fragment and the context, so it can call back into the
        // package-visible methods below.
        EnterpriseNetwork.getTimestamp().login(orgID, new EnterpriseTokenCallback(this, context));
    }

    /**
     * 功能：加载企业信息
     */
    final void loadEnterpriseInfo() {
        // Stops the refresh spinner before the request is sent, so the spinner never waits for the
        // response.
        refreshComplete();

        EnterpriseNetwork.getTimestamp().getHomeInfo(userMemberId, orgID, new EnterpriseHomeCallback(this, context));
    }

    /**
     * 功能：加载企业账户信息
     */
    final void loadOldAccountInfo(int orgId) {
        // Uses the passed orgId rather than the orgID field.
        TrusteeshipApi.getTimestamp().checkAccount(orgId, new OldAccountCallback(this, context));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before reloading so that one raised flag gives exactly one reload.
        if (needRefresh) {
            needRefresh = false;
            loadEnterpriseInfo();
        }
    }

    @Override
    protected void setStatusBar() {
        // Depends on ManagerMainActivity.managerMainActivity being set while this fragment is
        // shown.
        StatusBarUtil.setStatusBarColor(ManagerMainActivity.managerMainActivity, ContextCompat.getColor(context, R.color.text_line_blue));
    }

    /**
     * 功能：更新web的内容
     */
    final void setWebViewContent(DtoEnterpriseHomeInfo dtoEnterpriseHomeInfo) {
        // This method shows the progress dialog but does not dismiss it.
        DialogUtils2.showProgressDialog(context);
        // Example: token "a b+c" encodes to "a+b%2Bc", giving orgServiceUrl + "?token=a+b%2Bc"; a
        // null or empty token gives a URL ending in "?token=".
        String finalUrl = WebUrls.orgServiceUrl + "?token=" + javaEncode(BaseApplication.accessToken);
        this.finalUrl = finalUrl;
        MLog.i("EnterpriseServiceWebFragment", "setWebViewContent url after = " + WebUrls.orgServiceUrl);
        webViewOtherService.loadUrl(finalUrl);

        webViewOtherService.addJavascriptInterface(new CopyUrlJsBridge(), "CopyUrlJs");

    }

    /**
     * 功能：对参数进行URL编码，为空或出错时返回空字符串
     */
    private String javaEncode(String param) {
        String encoded;
        if (param != null && !param.equals("")) {
            try {
                // The exception caught here is logged, reported to analytics and turned into "",
                // so the caller always gets a non-null string.
                encoded = URLEncoder.encode(param, "UTF-8");
            } catch (Exception e) {
                MLog.i("EnterpriseServiceWebFragment", "javaEncode localException = " + e);
                MobclickAgent.reportError(context, "TAG=企业服务页面 javaEncode " + e);
                encoded = "";
            }
        } else {
            MLog.i("EnterpriseServiceWebFragment", "javaEncode paramString = " + param);
            encoded = "";
        }
        return encoded;
    }

    /**
     * 复制路径
     */
    public class CopyUrlJsBridge {
        /**
         * The annotation is what makes this method callable from page script; WebView runs such
         * calls on its own bridge thread, not the main thread.
         */
        @JavascriptInterface
        public void setTypeActivity(String url) {
            MLog.i("CopyUrlJs", "setTypeActivity url = " + url);
            ClipboardUtils.copyText(context, url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // EnterpriseSettingFragment renders from this shared object and shows nothing new once it
        // is null.
        BaseApplication.enterpriseHomeInfo = null;

    }

    private void refreshComplete() {
        // Calls both the custom finish method and setRefreshing(false), so the header is reset
        // either way.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Without a token there is nothing to request, so only the spinner is stopped.
        if (!TextUtils.isEmpty(BaseApplication.accessToken)) {
            loadEnterpriseInfo();
        } else {
            refreshComplete();
        }
    }

    @Override
    public void onPullDistance(int distance) {
        MLog.i("AllOrderListFragment", " onPullDistance distance = " + distance);
    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    /**
     * 功能：接收EventBus消息
     */
    @Subscribe
    public void onEventMainThread(ConstantsState.EventBusMsgWhatEnum what) {
        // Only showOtherDialog is handled; every other value is ignored.
        switch (what) {
            case showOtherDialog:
                PromptDialogs.getInstance().checkUserPrompts(context, false);
                break;
            default:
                break;
        }
    }
}
