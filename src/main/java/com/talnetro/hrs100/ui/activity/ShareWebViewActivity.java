/*
 * Shows a web page described by an EntityMenu passed in the intent as "entity1" and routes links
 * tapped inside it. initData rejects a missing menu, registers itself as the share callback, loads
 * the page through loadPageUrl, then installs ShareWebChromeClient. loadPageUrl parses the menu
 * params for title, url and id. For non-file urls it appends the personal token, activity id,
 * target user id and, when positive, the org id. ShareWebViewClient sends navigations it does not
 * handle itself to handleUrlLoading, which dispatches on the pmode query parameter. The title
 * field is shared with ShareWebChromeClient.
 */
package com.talnetro.hrs100.ui.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dxl.utils.utils.FileUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.CustomMenuUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.FileDownloader;
import com.talnetro.hrs100.dialog.TextViewHelper;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.base.UserAccountManager;
import com.talnetro.hrs100.view.BaseWebView;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

public class ShareWebViewActivity extends BaseActivity implements CustomMenuUtils.ShareCallback{

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;
    @ViewInject(R.id.webView)
    BaseWebView webView;
    private EntityMenu menu;
    private ConstantTokenType tokenType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tokenType = (ConstantTokenType) getIntent().getSerializableExtra("tokenType");
        setContentView(R.layout.activity_webview);
        subTag = "webView基类";
        init();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initData() {
        // A missing menu shows a toast and finishes; the return keeps loadPageUrl from reading a
        // null menu.
        menu = (EntityMenu) getIntent().getSerializableExtra("entity1");
        if(menu == null){
            showShortToast("数据有误，请稍后重试！");
            finish();
            return;
        }
        CustomMenuUtils.getInstance().setShareCallback(this);
        loadPageUrl();
        // The chrome client reads the title field, which loadPageUrl has already set by this
        // point.
        webView.setWebChromeClient(new ShareWebChromeClient(this));
    }

    /**
     * Null until loadPageUrl parses the params; ShareWebChromeClient prefers it over the page's
     * own title when it is non-empty.
     */
    String title;
    private void loadPageUrl() {
        // The web client is set before loadUrl, so the first navigation already routes through
        // ShareWebViewClient.
        ShareWebViewClient shareWebViewClient = new ShareWebViewClient(this);
        webView.setWebViewClient(shareWebViewClient);
        EntityParams entityParams = CustomMenuUtils.getInstance().parseParams(menu.params);
        // If the params do not parse, nothing is loaded and the title stays as set in the layout.
        if(entityParams != null){
            title = entityParams.name;
            if(!TextUtils.isEmpty(title))
                relativeTitle.setTitleText(entityParams.name);
            long userId = UserInfoCache.getInstance().getUserMemberId();
            int orgId =  UserAccountManager.getInstance().getLoginOrgId(userId);
            String urlActivity;
            // Links that FileUtils.checkFileClass accepts load unchanged. For others, with id 7
            // and orgId 3, the url gains token=..., &activityId=7, &targetId=<user id> and
            // &orgId=3; an orgId of 0 or below omits the last part.
            if(!FileUtils.checkFileClass(entityParams.url)) {
                String str = TextViewHelper.getUrlSeparator(entityParams.url);
                urlActivity = entityParams.url + str + "token=" + BaseApplication.getUrlEncodedToken(ConstantTokenType.PERSONAL_TOKEN)
                        + "&activityId=" + entityParams.id + "&targetId=" + UserAccountManager.getInstance().getUserId();
                if (orgId > 0)
                    urlActivity = urlActivity + "&orgId=" + orgId;
            }else{
                urlActivity = entityParams.url;
            }
            MLog.i("ShareWebViewActivity", "setWebUrl urlActivity = " + urlActivity);
            webView.loadUrl(urlActivity);
        }
    }

    /**
     * Returns true when the link was consumed and false to let the WebView load it itself; each
     * missing query parameter reads as an empty string.
     */
    final boolean handleUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String pmode = TextUtils.isEmpty(uri.getQueryParameter("pmode")) ? "" : uri.getQueryParameter("pmode");
        String u = TextUtils.isEmpty(uri.getQueryParameter("url")) ? "" : uri.getQueryParameter("url");
        // These five modes build a fresh EntityMenu from the pid, pname, pmode and params query
        // values and jump through CustomMenuUtils.
        if (TextUtils.equals(pmode,"web") || TextUtils.equals(pmode,"native")
                || TextUtils.equals(pmode,"downloadFile")
                || TextUtils.equals(pmode,"generalShare")
                || TextUtils.equals(pmode,"createGeneralOrder")) {
            EntityMenu menu = new EntityMenu()
                    .setId(TextUtils.isEmpty(uri.getQueryParameter("pid")) ? "" : uri.getQueryParameter("pid"))
                    .setName(TextUtils.isEmpty(uri.getQueryParameter("pname")) ? "" : uri.getQueryParameter("pname"))
                    .setPMode(pmode)
                    .setParams(TextUtils.isEmpty(uri.getQueryParameter("params")) ? "" : uri.getQueryParameter("params"));
            // The url query parameter wins. Without one, only "web" mode with an http link uses
            // the tapped url itself; any other case returns false so the WebView loads the link
            // normally.
            if(!TextUtils.isEmpty(u))
                menu.setUrl(u);
            else {
                if(TextUtils.equals(pmode,"web") && TextUtils.isEmpty(u) && url.startsWith("http"))
                    menu.setUrl(url);
                else
                    return false;
            }
            CustomMenuUtils.getInstance().jump(context, menu);
        } else if(TextUtils.equals(pmode,"share")){
            // The local menu is out of scope here, so this changes the activity's own menu field
            // in place before jumping through CustomMenuJumper.
            menu.setParams(TextUtils.isEmpty(uri.getQueryParameter("params")) ? "" : uri.getQueryParameter("params"));
            menu.setId(TextUtils.isEmpty(uri.getQueryParameter("pid")) ? "" : uri.getQueryParameter("pid"));
            CustomMenuJumper.getInstance().jump(context, menu);
        } else if(TextUtils.equals(pmode,"download")){
            // The field's url and id are overwritten even when no url parameter exists, but a
            // download starts only for a non-empty one.
            menu.setUrl(u);
            menu.setId(TextUtils.isEmpty(uri.getQueryParameter("pid")) ? "" : uri.getQueryParameter("pid"));
            if (!TextUtils.isEmpty(u)) {
                // The file name is the text after the last slash; with no slash, lastIndexOf gives
                // -1 and the whole string is used.
                String fileName = u.substring(u.lastIndexOf("/") + 1);
                new FileDownloader(context).download(u, fileName);
                DialogUtils2.showShortToast(context, "已在后台下载，请在通知栏查看下载进度");
            }
        }else {
            // Any other pmode, including none, loads the link in this view. The cache-first mode
            // stays set on these settings for later loads.
            view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The return button reports RESULT_OK before finishing; the right image button reloads the
        // current page.
        switch (v.getId()) {
            case R.id.buttonReturn:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btnImageRight:
                webView.reload();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is no
        // history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onShare() {

    }
}
