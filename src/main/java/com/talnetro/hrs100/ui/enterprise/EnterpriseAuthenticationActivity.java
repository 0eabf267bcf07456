/*
 * Shows the result of an enterprise certification: a status banner, the submitted text fields, and
 * thumbnails of the four uploaded images, any of which can be tapped to open it large in an
 * overlay. initView sizes the thumbnails from the screen width. initData checks the org id and
 * requests the auth info, and AuthDetailCallback receives this activity for the response.
 * showDetail renders authInfo and sets a flag for each image that has a URL; onClick opens the
 * overlay only for flagged images. Back closes the overlay before it leaves the screen.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dxl.utils.utils.GetAndroidScreenSize;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.ActivityEventManager;
import com.talnetro.hrs100.dto.DtoCompanyAuthInfo;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.squareup.picasso.Picasso;

import org.xutils.view.annotation.ViewInject;

/**
 * description: 企业认证完成或拒绝信息页面
 */
public class EnterpriseAuthenticationActivity extends BaseActivity {
    @ViewInject(R.id.imageStatus)
    ImageView statusImage;
    @ViewInject(R.id.textStatus)
    TextView statusText;
    @ViewInject(R.id.textFailReason)
    TextView failReasonText;
    @ViewInject(R.id.relativeFail)
    RelativeLayout failLayout;
    @ViewInject(R.id.textCompanyName)
    TextView companyNameText;
    @ViewInject(R.id.textAddress)
    TextView addressText;
    @ViewInject(R.id.textCreditCode)
    TextView creditCodeText;
    @ViewInject(R.id.textLegalPersonName)
    TextView legalPersonNameText;
    @ViewInject(R.id.textLegalPersonCard)
    TextView legalPersonCardText;
    @ViewInject(R.id.textContactName)
    TextView contactNameText;
    @ViewInject(R.id.textContactPhone)
    TextView contactPhoneText;
    @ViewInject(R.id.textOrgShortName)
    TextView shortNameText;
    @ViewInject(R.id.imageUploadBusinessLicense)
    ImageView businessLicenseImage;
    @ViewInject(R.id.imageUploadCardFront)
    ImageView cardFrontImage;
    @ViewInject(R.id.imageUploadCardOpposite)
    ImageView cardOppositeImage;
    @ViewInject(R.id.imageUploadAuthorization)
    ImageView authorizationImage;
    @ViewInject(R.id.imageBigPic)
    ImageView bigPicImage;
    @ViewInject(R.id.relativeExample)
    RelativeLayout exampleLayout;
    /**
     * Read by showDetail and onClick but never assigned in this class, so it must be set before
     * showDetail runs.
     */
    DtoCompanyAuthInfo authInfo;
    /**
     * imageWidth and the two heights are pixel sizes computed once in initView and used to resize
     * the thumbnails.
     */
    private int companyId, imageWidth, smallImageHeight, bigImageHeight;
    /**
     * Each flag turns true in showDetail when its image URL is non-empty and is never reset. A tap
     * on an image without a URL therefore does nothing.
     */
    private boolean hasBusinessLicense = false, hasCardFront = false,
            hasCardOpposite = false, hasAuthorization = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_authentication);
        ButterKnife.bind(this);
        subTag = "企业认证页面";
        init();
    }

    @Override
    protected void initView() {
        int margin = getResources().getDimensionPixelSize(R.dimen.ac_hor_margin);
        int screenWidth = GetAndroidScreenSize.getScreenPixelsWidth(context);
        // The image spans the screen width minus the horizontal margin on both sides.
        imageWidth = screenWidth - 2 * margin;
        // Multiplying before dividing keeps integer precision. With a 1080 px screen and a 40 px
        // margin, imageWidth is 1000, smallImageHeight is 540000/856 = 630 and bigImageHeight is
        // 1485000/1050 = 1414.
        smallImageHeight = 540 * imageWidth / 856;
        bigImageHeight = 1485 * imageWidth / 1050;
    }

    @Override
    protected void initData() {
        ActivityEventManager.getInstance().addActivity(this);
        companyId = BaseApplication.appPreferences.getOrgId();
        // Without an org id there is nothing to load, so the screen closes before any request is
        // made.
        if (companyId == 0) {
            showShortToast("数据有误,请稍后重试!");
            finish();
            return;
        }
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回上一页
            case R.id.buttonReturn:
                finish();
                break;
            // 关闭大图示例
            case R.id.buttonBigPicClose:
                exampleLayout.setVisibility(View.GONE);
                break;
            // 营业执照大图显示
            case R.id.imageUploadBusinessLicense:
                // The overlay reuses one ImageView, so each tap replaces the large image shown
                // before.
                if (hasBusinessLicense) {
                    exampleLayout.setVisibility(View.VISIBLE);
                    BaseApplication.imageLoader.loadDrawable(bigPicImage, BaseApplication.appendToEnterpriseToken(authInfo.businessLicenseImg));
                }
                break;
            // 承诺函大图显示
            case R.id.imageUploadAuthorization:
                if (hasAuthorization) {
                    exampleLayout.setVisibility(View.VISIBLE);
                    BaseApplication.imageLoader.loadDrawable(bigPicImage, BaseApplication.appendToEnterpriseToken(authInfo.attorneyPowerUrl_file));
                }
                break;
            // 法人身份证正面大图显示
            case R.id.imageUploadCardFront:
                if (hasCardFront) {
                    exampleLayout.setVisibility(View.VISIBLE);
                    BaseApplication.imageLoader.loadDrawable(bigPicImage, BaseApplication.appendToEnterpriseToken(authInfo.legalPersonIDImg01));
                }
                break;
            // 法人身份证反面大图显示
            case R.id.imageUploadCardOpposite:
                if (hasCardOpposite) {
                    exampleLayout.setVisibility(View.VISIBLE);
                    BaseApplication.imageLoader.loadDrawable(bigPicImage, BaseApplication.appendToEnterpriseToken(authInfo.legalPersonIDImg02));
                }
                break;
            // 重新认证
            case R.id.btnAgainAuthentication:
                // Opens the licence form again with isNeedReAuth set to true. This screen is not
                // finished and stays below it.
                startActivity(new Intent(context, AuthenticationBusinessLicenseActivity.class).putExtra("isNeedReAuth", true));
                break;
        }
    }

    private void loadDetail() {
        EnterpriseNetwork.getTimestamp().getCompanyAuthInfo(companyId, new AuthDetailCallback(this, context));
    }

    final void showDetail() {
        // Only statuses 1, 2 and 3 change the banner. Any other value leaves the layout defaults,
        // while the fields and images below are still filled.
        switch (authInfo.authStatus) {
            // 已认证
            case 2:
                statusImage.setBackgroundResource(R.drawable.pic_3);
                statusText.setText("已认证");
                statusText.setTextColor(ContextCompat.getColor(context, R.color.text_green));
                break;
            // 认证失败
            case 3:
                statusImage.setBackgroundResource(R.drawable.pic_2);
                statusText.setText("认证失败");
                statusText.setTextColor(ContextCompat.getColor(context, R.color.red_xigua));
                // For a failed status, the reason row is shown only when the server gave a reason
                // and is hidden otherwise.
                if (!TextUtils.isEmpty(authInfo.authFailReason)) {
                    failLayout.setVisibility(View.VISIBLE);
                    failReasonText.setText(authInfo.authFailReason);
                } else {
                    failLayout.setVisibility(View.GONE);
                }
                break;
            // 认证中
            case 1:
                statusImage.setBackgroundResource(R.drawable.pic_1);
                statusText.setText("认证中");
                statusText.setTextColor(ContextCompat.getColor(context, R.color.text_light_orange));
                break;
        }
        companyNameText.setText(textOrEmpty(authInfo.orgFullName));
        addressText.setText(textOrEmpty(authInfo.companyAddress));
        creditCodeText.setText(textOrEmpty(authInfo.creditNumber));
        shortNameText.setText(textOrEmpty(authInfo.orgShortName));
        legalPersonNameText.setText(textOrEmpty(authInfo.legalPersonName));
        legalPersonCardText.setText(textOrEmpty(authInfo.legalPersonID));
        contactNameText.setText(textOrEmpty(authInfo.contactPerson));
        contactPhoneText.setText(textOrEmpty(authInfo.contactMobile));
        // 营业执照图片
        if (!TextUtils.isEmpty(authInfo.businessLicenseImg)) {
            hasBusinessLicense = true;
            Picasso.with(context).load(BaseApplication.appendToEnterpriseToken(authInfo.businessLicenseImg)).resize(imageWidth, bigImageHeight).into(businessLicenseImage);
        }
        // 法人身份证图片
        if (!TextUtils.isEmpty(authInfo.legalPersonIDImg01)) {
            hasCardFront = true;
            Picasso.with(context).load(BaseApplication.appendToEnterpriseToken(authInfo.legalPersonIDImg01)).resize(imageWidth, smallImageHeight).into(cardFrontImage);
        }
        if (!TextUtils.isEmpty(authInfo.legalPersonIDImg02)) {
            hasCardOpposite = true;
            Picasso.with(context).load(BaseApplication.appendToEnterpriseToken(authInfo.legalPersonIDImg02)).resize(imageWidth, smallImageHeight).into(cardOppositeImage);
        }
        // 承诺函图片
        if (!TextUtils.isEmpty(authInfo.attorneyPowerUrl_file)) {
            hasAuthorization = true;
            Picasso.with(context).load(BaseApplication.appendToEnterpriseToken(authInfo.attorneyPowerUrl_file)).resize(imageWidth, bigImageHeight).into(authorizationImage);
        }
    }

    /**
     * Turns null into an empty string so setText never receives null. Non-empty values pass
     * through unchanged.
     */
    private String textOrEmpty(String value) {
        return !TextUtils.isEmpty(value) ? value : "";
    }

    @Override
    public void onBackPressed() {
        // While the large image overlay is open, back only closes it. A second back leaves the
        // activity.
        if (exampleLayout.getVisibility() == View.VISIBLE) {
            exampleLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
