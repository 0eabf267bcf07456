/*
 * Shows a protocol page in a web view. Its URL, protocol code and read-only flag come from the
 * launching intent. When isAgree is true the agree and disagree buttons and their divider are
 * hidden. Otherwise agreeing sends OrderApi.agreeProtocol with a ProtocolAgreeCallback, which
 * reads protocolCode back from this activity and finishes it on success. Disagreeing or pressing
 * return finishes without setting a result, so the caller sees a cancelled result.
 */
package com.talnetro.hrs100.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.network.OrderApi;
import com.talnetro.hrs100.view.BaseWebView;

import org.xutils.view.annotation.ViewInject;

/**
 * 服务条款
 */
public class TermsOfServiceActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.buttonReturn)
    private ImageView returnButton;

    @ViewInject(R.id.btnAgree)
    private Button agreeButton;
    @ViewInject(R.id.btnNoAgree)
    private Button noAgreeButton;
    @ViewInject(R.id.viewCenter)
    private View centerView;

    @ViewInject(R.id.webView)
    private BaseWebView webView;

    /**
     * Package-private because ProtocolAgreeCallback reads it to decide how to store the agreement.
     */
    String protocolCode;
    private String pageUrl;
    private boolean agreed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_terms_of_service);
        subTag = "服务条款页面";
        init();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        protocolCode = intent.getStringExtra("code");
        pageUrl = intent.getStringExtra("url");
        // Defaults to false, so a caller that omits the extra gets the agree and disagree buttons.
        agreed = intent.getBooleanExtra("isAgree", false);
        if (agreed) {
            agreeButton.setVisibility(View.GONE);
            noAgreeButton.setVisibility(View.GONE);
            centerView.setVisibility(View.GONE);
        } else {
            agreeButton.setVisibility(View.VISIBLE);
            noAgreeButton.setVisibility(View.VISIBLE);
            centerView.setVisibility(View.VISIBLE);
        }

        // Loads whatever URL the caller passed. The page content is not tied to protocolCode here.
        webView.loadUrl(pageUrl);
    }

    @Override
    protected void initListener() {
        returnButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        noAgreeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAgree:// 同意的接口
                // The same activity is passed as both the result target and the context for the
                // request callback.
                OrderApi.getTimestamp().agreeProtocol(protocolCode, new ProtocolAgreeCallback(this, this));
                break;
            case R.id.btnNoAgree:// 不同意直接退出
                finish();
                break;
            case R.id.buttonReturn:
                finish();
                break;
        }
    }
}
