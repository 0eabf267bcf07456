/*
 * Shows a web page passed in through intent extras and lets the user share it to QQ, to WeChat
 * friends, to WeChat Moments or through a generic share dialog. initData reads the page URL, the
 * title and the share title, description and logo. It then sets the title bar, opens a progress
 * dialog and loads the page. onPageFinished closes that dialog and reveals the share bar. Each
 * direct share builds webpage ShareParams, using imageUrl when it is set and the local image path
 * otherwise, and results come back through this activity's PlatformActionListener callbacks as
 * toasts. Opening the screen also increments the cached read counter.
 */
package com.talnetro.hrs100.ui.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.ShareUtils;
import com.talnetro.hrs100.entity.EntityGiveStarCount;
import com.talnetro.hrs100.storage.GiveStarCountCache;
import com.talnetro.hrs100.view.BaseWebView;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

/**
 * Title:详情
 */
public class InformationDetailActivity extends BaseActivity implements PlatformActionListener, BaseWebView.PageFinishedListener {

    private static final String TAG = "InformationDetailActivity";

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;
    @ViewInject(R.id.relativeShare)
    RelativeLayout relativeShare;

    @ViewInject(R.id.webView)
    BaseWebView webView;

    /**
     * Loaded in the web view and used as the link of every share; when it is empty a toast is
     * shown and finish() is called.
     */
    private String url;//分享页面的url
    private String imageUrl;//分享图片的url,没有的话,就用默认图片
    private String shareDesc;//分享内容

    /**
     * Taken from the "shareTitle" extra and used as the title of every share, including the share
     * dialog.
     */
    private String shareTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        subTag = "资讯详情页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");

        String title = intent.getStringExtra("title");
        shareTitle = intent.getStringExtra("shareTitle");
        shareDesc = intent.getStringExtra("shareDesc");
        String shareLogoUrl = intent.getStringExtra("shareLogo");

        if (TextUtils.isEmpty(url)) {
            DialogUtils2.showShortToast(context, "数据获取有误,请稍后重试");
            finish();
        }
        // A missing or empty "title" extra falls back to the generic title.
        if (!TextUtils.isEmpty(title)) {
            relativeTitle.setTitleText(title);
        } else {
            relativeTitle.setTitleText("详情");
        }
        // The listener is set before loadUrl, so the callback that closes the progress dialog is
        // in place when loading starts.
        webView.setPageFinishedListener(this);

        // An empty logo extra leaves imageUrl empty, which makes every share method fall back to
        // StoragePaths.imageDir. A non-empty logo URL is passed through appendToEnterpriseToken
        // first.
        imageUrl = TextUtils.isEmpty(shareLogoUrl) ? "" : BaseApplication.appendToEnterpriseToken(shareLogoUrl);
        MLog.i(TAG, "initData imageUrl = " + imageUrl);

        // The dialog stays up until onPageFinished closes it.
        DialogUtils2.showProgressDialog(context);
        webView.loadUrl(url);

        // Initialises the Mob SDK in initData, ahead of the share methods below that call
        // ShareSDK.getPlatform.
        com.mob.MobSDK.init(this);

        // Each creation of this screen counts as one read.
        countReadInformation(context);
    }

    @Override
    protected void addToActivityList() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnWeChatShare:
                // 分享微信朋友
                shareToWechat();
                break;
            case R.id.btnWeChatFriendShare:
                //分享微信好友圈
                shareToWechatMoments();
                break;
            case R.id.btnQQShare:
                //分享至qq
                shareToQQ();
                break;
            case R.id.btnImageRight:
            // Both buttons open the same share dialog; any exception it throws is logged and shown
            // as a toast instead of ending the activity.
            case R.id.btnMoreShare:
                try {
                    // The local image directory is passed as the fallback image alongside
                    // imageUrl.
                    ShareUtils.showShareDialogWithImageUrl(InformationDetailActivity.this, shareTitle, shareDesc, StoragePaths.imageDir, url, imageUrl,
                            R.layout.activity_information_detail);
                } catch (Exception e) {
                    MLog.e(TAG, "onClick" + e.toString());
                    DialogUtils2.showShortToast(context, "分享功能暂时不能使用,请稍后重试");
                }
                break;
        }
    }

    /**
     * 分享至qq
     */
    private void shareToQQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Unlike the WeChat methods, QQ gets the link through setTitleUrl and the description
        // alone as text.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        sp.setTitleUrl(url); // 标题的超链接
        sp.setText(shareDesc);

        if (TextUtils.isEmpty(imageUrl)) {//没有网络图片,就用本地图片
            sp.setImagePath(StoragePaths.imageDir);
        } else {
            sp.setImageUrl(imageUrl);
        }
        // The outcome is reported to onComplete, onError or onCancel of this activity.
        qq.setPlatformActionListener(this);
        qq.share(sp); // 执行图文分享
    }

    /**
     * 分享至微信好友
     */
    private void shareToWechat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        // The URL is appended directly after the description with no separator; a null shareDesc
        // gives the text "null" followed by the URL, by Java string concatenation.
        sp.setText(shareDesc + url);
        sp.setImageData(null);
        if (TextUtils.isEmpty(imageUrl)) {//没有网络图片,就用本地图片
            sp.setImagePath(StoragePaths.imageDir);
        } else {
            sp.setImageUrl(imageUrl);
        }
        sp.setUrl(url);
        wechat.setPlatformActionListener(this);
        wechat.share(sp); // 执行图文分享
    }

    /**
     * 分享至微信好友圈
     */
    private void shareToWechatMoments() {
        // Builds the same parameters as shareToWechat; only the target platform differs.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        sp.setText(shareDesc + url);
        sp.setImageData(null);
        if (TextUtils.isEmpty(imageUrl)) {//没有网络图片,就用本地图片
            sp.setImagePath(StoragePaths.imageDir);
        } else {
            sp.setImageUrl(imageUrl);
        }
        sp.setUrl(url);
        wechat.setPlatformActionListener(this);
        wechat.share(sp); // 执行图文分享
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        MLog.i(TAG, "onComplete platform = " + platform);
        DialogUtils2.showShortToast(context, "分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        MLog.i(TAG, "onError i = " + i + " throwable = " + throwable);
        DialogUtils2.showShortToast(context, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancelled share is only logged, with no toast.
        MLog.i(TAG, "onCancel platform = " + platform);
    }

    @Override
    public void onPageFinished(String url) {
        DialogUtils2.closeProgressDialog();
        // The share bar is made visible only from here, once the page has finished loading.
        relativeShare.setVisibility(View.VISIBLE);
    }

    /**
     * 阅读资讯次数
     *
     * @param context
     */
    public static void countReadInformation(Context context) {
        // Reads the cached counter and saves it back incremented. For example, a cached count of 4
        // is saved as 5. With no cached entity, a new one is saved with a count of 1.
        EntityGiveStarCount entityGiveStarCount = GiveStarCountCache.getInstance().getGiveStarCount();
        if (entityGiveStarCount == null) {
            entityGiveStarCount = new EntityGiveStarCount();
            entityGiveStarCount.readInformationCount = 1;
        } else {
            entityGiveStarCount.readInformationCount++;
        }
        GiveStarCountCache.getInstance().saveGiveStarCount(entityGiveStarCount);
    }
}
