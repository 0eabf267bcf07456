/*
 * Shows the enterprise service web page in a BaseWebView with a progress dialog while it loads.
 * The title bar shows a logout button when this activity is alone in the application's activity
 * stack, and a back button otherwise. Back steps through the web view's history before leaving,
 * and any RESULT_OK returned to this activity closes it. The activity registers with
 * ActivityStackManager in initData and unregisters in onDestroy.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.dialog.ActivityStackManager;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.view.BaseWebView;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

public class EnterpriseServiceActivity extends BaseActivity {

    @ViewInject(R.id.webViewService)
    private BaseWebView webView;
    @ViewInject(R.id.relativeTitle)
    private MyRelativeTitle titleBar;

    public static int serviceRequestCode = 19;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_enterprise_service);
        subTag = "企业服务页面";
        init();
    }

    @Override
    protected void initData() {
        // A stack of exactly one means nothing lies beneath this page to return to, so logout is
        // offered in place of back.
        if(!ListUtils.isEmpty(BaseApplication.activityStack) && BaseApplication.activityStack.size() == 1){
            //只有一个活动
            titleBar.setBtnRightVisible(View.VISIBLE);
        } else {
            titleBar.setBackVisible(View.VISIBLE);
        }

        ActivityStackManager.getInstance().addActivity(this);
        loadServiceUrl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnRight: //退出登录
                // Logs out through the application instance, then closes this page as well.
                BaseApplication.instance.logout();
                finish();
                break;
        }
    }

    private void loadServiceUrl() {
        // The progress dialog is shown before the load starts; ServiceActivityWebListener receives
        // the page-finished event.
        DialogUtils2.showProgressDialog(context);
        webView.loadUrl(WebUrls.enterpriseServiceUrl);
        webView.setPageFinishedListener(new ServiceActivityWebListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored, so any successful result from a launched activity closes
        // the service page.
        if(resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if(webView.canGoBack()){
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in initData, so a destroyed page is not left in the
        // manager.
        ActivityStackManager.getInstance().removeActivity(this);
    }

}
