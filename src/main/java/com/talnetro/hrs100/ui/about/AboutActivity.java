/*
 * Shows the about screen: the fixed current version, a badge telling whether the server reports a
 * newer one, and buttons for updating, sharing, rating, the about page, the service agreement and
 * the social accounts. initData starts the app-info request through VersionInfoCallback and then
 * seeds latestVersion from VersionCache. On success the callback overwrites latestVersion and
 * redraws the badge with showVersionState. On failure it redraws from whatever latestVersion
 * already holds. onClick reads latestVersion, so the update button works with the cached version
 * until the request returns.
 */
package com.talnetro.hrs100.ui.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dxl.utils.utils.IntentUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.StoragePaths;
import com.talnetro.hrs100.dialog.AppUpdateChecker;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.ShareUtils;
import com.talnetro.hrs100.dialog.UmengErrorPoster;
import com.talnetro.hrs100.entity.EntityVersion;
import com.talnetro.hrs100.network.GeneralNetwork;
import com.talnetro.hrs100.storage.VersionCache;
import com.talnetro.hrs100.ui.bind_third_platform.BindOfficialAccountActivity;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import org.xutils.view.annotation.ViewInject;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity {

    @ViewInject(R.id.textVersion)
    private TextView versionText;
    @ViewInject(R.id.imageHaveNewVersion)
    private ImageView newVersionImage;
    @ViewInject(R.id.textIsNeedUpdate)
    private TextView needUpdateText;

    /**
     * Package-private so VersionInfoCallback can replace it. It stays null when neither the cache
     * nor the request has produced a version.
     */
    EntityVersion latestVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        subTag = "关于页面";
        init();
    }

    @Override
    protected void initData() {
      versionText.setText("版本号：1.0.1");
      loadVersion();
      // Read after the request is issued. The callback only writes this field when it succeeds, so
      // this cached value is what the failure path redraws from.
      latestVersion = VersionCache.getInstance().getVersion();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeVersionUpdate:
                // A null here means no version was cached or fetched, and the user is simply told
                // the app is up to date.
                if (latestVersion == null) {
                    showShortToast("已经是最新版本");
                    return;
                }
                // AppUpdateChecker compares the version and decides what to show. This screen only
                // hands it the latest version object.
                new AppUpdateChecker(this, latestVersion).checkNeedUpdate();
                break;
            case R.id.btnRecommendToFriend:
                ShareUtils.showShareDialog(context, "人事社保管家——口袋里的人事顾问", "人事社保管家”为企业客户提供社保公积金代理、五险一金托管、薪酬优化、补充保险、招聘服务、财税代理等全方位的人事服务。", StoragePaths.imageDir, "", R.layout.activity_about);
                break;
            case R.id.btnScoreToEncourage:
                try {
                    // Throws ActivityNotFoundException when no app-market app can handle the
                    // rating intent. The catch turns that into a toast, and the rating event is
                    // then not posted.
                    startActivity(IntentUtils.geScoreToEncourage(context));
                    UmengErrorPoster.postScoreAlert(context, "toScore", "1");
                } catch (ActivityNotFoundException e) {
                    DialogUtils2.showShortToast(context, "未检测到您手机中的应用市场\n无法进行评分");
                }
                break;
            case R.id.buttonAboutUs:
                startActivity(new Intent(context, BaseWebViewActivity.class)
                        .putExtra("title", "关于人事社保管家")
                        .putExtra("url", "http://h5.example/product/aboutUs-hrs100.html"));
                break;
            case R.id.buttonAgreement:
                // isAgree true makes TermsOfServiceActivity hide its agree and disagree buttons,
                // so the agreement opens read-only from here.
                startActivity(new Intent(context, TermsOfServiceActivity.class)
                        .putExtra("code", "P_AgentOrder001")
                        .putExtra("url", ApiClient.getInstance().getServiceUrl())
                        .putExtra("isAgree", true));
                break;
            case R.id.textViewSina:
                try {
                    // Any exception from building or starting the web intent is logged and
                    // reported to analytics, not shown to the user.
                    startActivity(IntentUtils.getWebIntent("http://weibo.com/u/0000000000"));
                } catch (Exception e) {
                    MLog.e("AboutActivity", "onClick" + e.toString());
                    MobclickAgent.reportError(context, "TAG=关于页面 textViewSina " + e);
                }
                break;
            case R.id.textViewWeixin:
                startActivity(new Intent(context, BindOfficialAccountActivity.class));
                break;
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnImageRight:
                ShareUtils.showShareDialog(this, "人事社保管家——口袋里的人事顾问", "人事社保管家”为企业客户提供社保公积金代理、五险一金托管、薪酬优化、补充保险、招聘服务、财税代理等全方位的人事服务。", StoragePaths.imageDir, "", R.layout.activity_about);
                break;
        }
    }

    /**
     * Fire-and-forget; results arrive in VersionInfoCallback, which calls back into latestVersion
     * and showVersionState.
     */
    private void loadVersion() {
        GeneralNetwork.getTimestamp().getAppInfo(new VersionInfoCallback(this, context));
    }

    /**
     * Compares versions by deleting the dots and parsing the digits as one integer. For example
     * "1.0.2" gives 102, which is greater than 101 (from "1.0.1"), so the new-version badge is
     * shown. A null version leaves the views untouched.
     */
    final void showVersionState(EntityVersion version) {
        if (version != null) {
            try {
                // A version string with non-digits throws NumberFormatException. The catch below
                // logs and reports it and leaves the badge as it was.
                int localVersionCode = Integer.parseInt(version.version.replace(".", ""));
                int currentVersionCode = Integer.parseInt("1.0.1".replace(".", ""));
                if (currentVersionCode < localVersionCode) {
                    newVersionImage.setVisibility(View.VISIBLE);
                    needUpdateText.setText("发现新版本");
                    needUpdateText.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
                } else {
                    newVersionImage.setVisibility(View.GONE);
                    needUpdateText.setText("已是最新版本");
                    needUpdateText.setTextColor(ContextCompat.getColor(context, R.color.text_hint_color_deep));
                }
            } catch (Exception e) {
                MLog.e("AboutActivity", "initData" + e.toString());
                MobclickAgent.reportError(context, "TAG=关于页面 initData " + e);
            }
        }
    }
}
