/*
 * Shows guide details for one city's business query: an app download row, the query address and a
 * tips text. Each row is visible only when its field in the DtoSearchBusinessCityInfo passed under
 * the extra "editQueryAddress" has usable content. The buttons return, launch the download intent
 * for androidurl, or copy searchurl to the clipboard.
 */
package com.talnetro.hrs100.ui.tools;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.IntentUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoSearchBusinessCityInfo;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;

import org.xutils.view.annotation.ViewInject;

/**
 * 查询指南网址显示界面
 */
public class SocialSecurityInquiryWebSiteActivity extends BaseActivity {

    @ViewInject(R.id.relativeDownloadApp)
    private RelativeLayout downloadAppLayout;

    @ViewInject(R.id.relativeQueryAddress)
    private RelativeLayout queryAddressLayout;

    @ViewInject(R.id.relativeTips)
    private RelativeLayout tipsLayout;

    @ViewInject(R.id.textQueryAddress)
    private TextView queryAddressText;

    @ViewInject(R.id.textOptions)
    private TextView descriptionText;

    /**
     * Set in initData from the intent extra. initData reads it without a null check, so any caller
     * starting this screen must supply the extra.
     */
    private DtoSearchBusinessCityInfo cityInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_security_inquiry_web_site);
        subTag = "查询指南网址显示界面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        cityInfo = (DtoSearchBusinessCityInfo) intent.getSerializableExtra("editQueryAddress");
        // 判断APP下载按钮的信息
        if (!TextUtils.isEmpty(cityInfo.androidurl) && !cityInfo.androidurl.contains("无")) {
            downloadAppLayout.setVisibility(View.VISIBLE);
        } else {
            downloadAppLayout.setVisibility(View.GONE);
        }
        // 判断查询网址信息
        if (!TextUtils.isEmpty(cityInfo.searchurl) && !cityInfo.searchurl.contains("无")) {
            queryAddressText.setText(cityInfo.searchurl);
            queryAddressLayout.setVisibility(View.VISIBLE);
        } else {
            queryAddressLayout.setVisibility(View.GONE);
        }
        // 判断Tips描述信息
        if (!TextUtils.isEmpty(cityInfo.description)) {
            // Each backslash followed by n in the stored text is replaced with a real line break,
            // so the tips show as separate lines.
            String desc = cityInfo.description.replace("\\n", "\n");
            descriptionText.setText(desc);
            tipsLayout.setVisibility(View.VISIBLE);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;

            case R.id.btnDownloadApp:
                // 下载APP
                try {
                    // Any exception from building or starting the intent, such as no activity able
                    // to handle it, becomes a toast instead of a crash.
                    Intent downloadApp = IntentUtils.getDownloadAppIntent(cityInfo.androidurl);
                    startActivity(downloadApp);
                } catch (Exception ex) {
                    showShortToast("您的手机暂不支持下载功能");
                }
                break;

            case R.id.btnVisit:
                // The address is copied to the clipboard rather than opened, and a toast confirms
                // the copy.
                if (cityInfo != null) {
                    // 复制查询链接到剪切板
                    ClipboardUtils.copyText(context, cityInfo.searchurl);
                    DialogUtils2.showShortToast(context, "查询链接已复制到粘贴板");
                }
                break;

            default:
                break;
        }
    }

}
