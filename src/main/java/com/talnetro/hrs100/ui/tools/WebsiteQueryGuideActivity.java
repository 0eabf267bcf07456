/*
 * Shows a web guide page for social security or provident fund queries in a BaseWebView. initData
 * picks the base URL from the businessTypeFlag extra and configures the WebView. It then registers
 * this activity for page-finished and load-failure callbacks and loads the URL with the stored JWT
 * appended. A finished or failed load hides the loading layout, and failure replaces the web view
 * with a message. Back navigation walks the web history before closing, and opening the screen
 * records in GiveStarCountCache that a guide search happened.
 */
package com.talnetro.hrs100.ui.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.HardwareStateCheck;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.entity.EntityGiveStarCount;
import com.talnetro.hrs100.storage.GiveStarCountCache;
import com.talnetro.hrs100.view.BaseWebView;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 网址查询指南类
 */
public class WebsiteQueryGuideActivity extends BaseActivity implements BaseWebView.OnLoadFailedListener, BaseWebView.PageFinishedListener {

    /**
     * 标题栏
     */
    @ViewInject(R.id.relativeTitle)
    private MyRelativeTitle titleBar;

    /**
     * 网页视图
     */
    @ViewInject(R.id.webView)
    private BaseWebView webView;

    /**
     * 网页正在加载布局
     */
    @ViewInject(R.id.relativeLoadingProgress)
    private RelativeLayout loadingLayout;

    /**
     * 失败提示信息
     */
    @ViewInject(R.id.textFailMessage)
    private TextView failMessageText;

    /**
     * Read from businessTypeFlag, defaulting to 1. Value 1 selects the social insurance URL and 2
     * the provident fund URL; any other value leaves url unset.
     */
    private int businessType; // 业务类型
    private String url; // 指南网址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_query_guide);
        subTag = "社保查询指南类";
        init();
    }

    @Override
    protected void initData() {
        // Any exception during setup is logged and swallowed, so the screen stays open without a
        // page. markSiAfSearched still runs afterwards.
        try {
            Intent intent = getIntent();
            businessType = intent.getIntExtra("businessTypeFlag", 1);
            switch (businessType) {
                case 1:
                    // 社保查询
                    url = WebUrls.socialInsuranceTaskUrl;
                    break;
                case 2:
                    // 公积金查询
                    url = WebUrls.providentFundTaskUrl;
                    break;
            }
            MLog.i("WebsiteQueryGuideActivity", "initData intent = " + intent);

            // 配置WebView
            configureWebView();
            // 注册监听器
            webView.setPageFinishedListener(this);
            webView.setOnLoadFailedListener(this);
            loadUrlWithJwt();
        } catch (Exception ex) {
            MLog.e("WebsiteQueryGuideActivity", "initData" + ex.toString());
        }
        // 给与好评的数据
        markSiAfSearched();
    }

    /**
     * 根据jwt加载Url
     */
    private void loadUrlWithJwt() {
        String jwt = BaseApplication.appPreferences.getJwtToken();
        // url is reassigned with the token as its first query parameter, e.g. a base ending in
        // /guide becomes /guide?jwt=TOKEN. The base must therefore carry no '?' of its own, and a
        // second call would append the parameter again.
        url = url + "?jwt=" + jwt;
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                // The return button first steps back in web history and closes the screen only
                // when there is no earlier page. btnLeft always closes.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.btnLeft:
                finish();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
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
        // Connectivity is checked once, at setup. Online, the normal cache policy is used;
        // offline, cached content is preferred even if it is stale.
        if (HardwareStateCheck.isConnectInternet(context)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // App cache and database files both go to StoragePaths.logDir.
        settings.setAppCachePath(StoragePaths.logDir);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(StoragePaths.logDir);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true); // 显示放大缩小按钮
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);

        webView.setWebChromeClient(new WebsiteQueryGuideChromeClient(this));
    }

    @Override
    public void onLoadFailed() {
        webView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        failMessageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadError() {
        webView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        failMessageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        loadingLayout.setVisibility(View.GONE);
        // The title bar takes the finished page's own title, so it changes with each page loaded.
        titleBar.setTitleText(webView.getTitle());
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 添加社保公积金查询完毕的事件，用作给与好评
     */
    private void markSiAfSearched() {
        // A missing cache entry starts a fresh EntityGiveStarCount, so the flag is saved even on
        // first use. The other fields of an existing entry are kept.
        EntityGiveStarCount entityCount = GiveStarCountCache.getInstance().getGiveStarCount();
        if (entityCount == null)
            entityCount = new EntityGiveStarCount();
        // 社保公积金指南类查询完毕
        entityCount.searchSiAf = true;
        GiveStarCountCache.getInstance().saveGiveStarCount(entityCount);
    }

    @Override
    protected void onDestroy() {
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }
}
