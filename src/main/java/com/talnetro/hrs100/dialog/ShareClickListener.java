/*
 * Handles the share dialog's buttons: each click closes the dialog, then shares a webpage through
 * ShareSDK to WeChat, WeChat Moments or QQ, or opens the system's share chooser. The shared
 * webpage carries the title, text and url, plus a picture. The same object listens for the
 * platform's result and reports success, failure or cancelling as a toast on the main thread.
 */
package com.talnetro.hrs100.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.hrs100.R;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享对话框的按钮: shares the content to the platform pressed and closes the dialog.
 */
final class ShareClickListener implements View.OnClickListener, PlatformActionListener {
    final Dialog dialog;
    final Context context;
    final String title, text, imagePath, url, imageUrl;

    ShareClickListener(Dialog dialog, Context context, String title, String text, String imagePath, String url,
                       String imageUrl) {
        this.dialog = dialog;
        this.context = context;
        this.title = title;
        this.text = text;
        this.imagePath = imagePath;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the switch, so the dialog also closes for a view id that matches no
        // button.
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.btnShareWeChat:
                share(Wechat.NAME);
                break;
            case R.id.btnShareMoments:
                share(WechatMoments.NAME);
                break;
            case R.id.btnShareQQ:
                share(QQ.NAME);
                break;
            case R.id.btnShareMore:
                shareBySystem();
                break;
            default:
                break;
        }
    }

    private void share(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(text);
        sp.setUrl(url);
        // A picture on the web wins: the local imagePath is used only when imageUrl is null or
        // empty.
        if (TextUtils.isEmpty(imageUrl)) {
            sp.setImagePath(imagePath);
        } else {
            sp.setImageUrl(imageUrl);
        }
        // With this object as the listener, the platform's onComplete, onError or onCancel below
        // chooses the toast.
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    private void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The url follows the text after one space and is left out when empty, so text "Job" with
        // url "u" sends "Job u".
        intent.putExtra(Intent.EXTRA_TEXT, TextViewHelper.textOrEmpty(text)
                + (TextUtils.isEmpty(url) ? "" : " " + url));
        Intent chooser = Intent.createChooser(intent, "分享到");
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    // The platform may answer on another thread; the toast is shown on the main thread.
    private void toast(final String message) {
        // A Handler on the main looper runs the toast on the UI thread whichever thread delivered
        // the platform's callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DialogUtils2.showShortToast(context, message);
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        toast("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        toast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        toast("已取消分享");
    }
}
