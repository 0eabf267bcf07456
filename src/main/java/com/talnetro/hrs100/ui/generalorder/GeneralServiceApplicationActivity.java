/*
 * Lets a user apply for a general-order service. The token type picks one of three layouts, the
 * product name and id come from the intent, and phone and email are prefilled from the cached user
 * info. Submitting validates phone and email, requires a remark, then sends the order through
 * OrderNetwork.getTimestamp().addOrder and hands the reply to ServiceApplicationAddOrderCallback.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.network.OrderNetwork;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.view.MyEditText;

import org.xutils.view.annotation.ViewInject;

/**
 * 通用订单申请服务页面
 */
public class GeneralServiceApplicationActivity extends BaseActivity {
    @ViewInject(R.id.textServiceName)
    public TextView serviceNameText; // 服务名称
    @ViewInject(R.id.editPhoneNumber)
    public EditText phoneNumberEdit; // 联系电话
    @ViewInject(R.id.editEmail)
    public EditText emailEdit;  // 电子邮箱
    @ViewInject(R.id.editApplyRemark)
    public MyEditText applyRemarkEdit; // 申请说明

    private String productId; // 产品Id
    private Intent intent;
    ConstantTokenType tokenType;
    /**
     * Starts empty but is overwritten in initData by the extra, which is null when the caller sent
     * none.
     */
    private String attribution = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        tokenType = (ConstantTokenType) intent.getSerializableExtra("tokenType");

        if (tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            setContentView(R.layout.activity_service_application_enterprise);
        } else if (tokenType != null && tokenType == ConstantTokenType.EMPLOYEE_TOKEN) {
            setContentView(R.layout.activity_service_application_employee);
        } else {
            // A missing or other token type falls back to the personal layout and PERSONAL_TOKEN,
            // which is later sent with the order.
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_service_application);
        }

        subTag = "通用订单申请服务页面";
        init();
    }

    @Override
    protected void initData() {
        String productName = intent.getStringExtra("productName");
        productId = intent.getStringExtra("productId");
        attribution = intent.getStringExtra("attribution");

        // Without a productId nothing can be ordered, so the screen closes with a toast and the
        // fields stay unfilled.
        if (TextUtils.isEmpty(productId)) {
            DialogUtils2.showShortToast(context, "网络加载出错,请稍后重试");
            finish();
        } else {
            serviceNameText.setText(TextUtils.isEmpty(productName) ? "申请服务" : productName);

            EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
            // No cached user leaves both contact fields empty for the user to type.
            if (userInfo != null) {
                String email = userInfo.email;
                String mobilePhone = userInfo.mobilePhone;
                phoneNumberEdit.setText(TextUtils.isEmpty(mobilePhone) ? "" : mobilePhone);
                emailEdit.setText(TextUtils.isEmpty(email) ? "" : email);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            // The save text button and the submit button share one submit path.
            case R.id.textBtnSave:
            case R.id.btnSubmit:
                submitApplication();
                break;
        }
    }

    /**
     * 校验参数，提交申请
     */
    private void submitApplication() {
        String phone = phoneNumberEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        String remark = applyRemarkEdit.getText().toString().trim();

        // The phone check gets false and the email check gets true; with && the email check runs
        // only when the phone check passes.
        boolean isValidated = InputValidator.validatePhone(context, false, phone)
                && InputValidator.validateEmail(context, true, email);

        if (isValidated) {
            // Valid contact data alone is not enough: a remark that is empty after trimming stops
            // the submit with a toast.
            if (TextUtils.isEmpty(remark)) {
                showShortToast("请填写服务说明");
            } else {
                // The activity is given to the callback twice, as itself and as its context.
                OrderNetwork.getTimestamp().addOrder(
                        tokenType, productId, phone, email, remark, attribution, new ServiceApplicationAddOrderCallback(this, this));
            }
        }
    }
}
