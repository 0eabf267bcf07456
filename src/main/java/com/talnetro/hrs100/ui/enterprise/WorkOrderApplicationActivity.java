/*
 * Collects a contact phone, an email and a service description for a work order on a product, and
 * submits them with the enterprise token type. initData reads productName, productId, accountId
 * and attribution from the intent, closes the page when productId is empty, and pre-fills phone
 * and email from the cached user info. submit validates the fields, then uses the account-specific
 * order call when accountId is positive and the plain call otherwise.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.network.OrderNetwork;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.view.MyEditText;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 工单创建页面
 */

public  class WorkOrderApplicationActivity extends BaseActivity{

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;

    @ViewInject(R.id.editPhoneNumber)
    EditText phoneEdit;//电话

    @ViewInject(R.id.editEmail)
    EditText emailEdit;//邮箱

    @ViewInject(R.id.editApplyRemark)
    MyEditText remarkEdit;//申请人备注

    /**
     * Required: an empty value from the intent closes the page in initData.
     */
    private String productId;
    /**
     * Defaults to 0 when the extra is missing, which selects addOrder instead of
     * addOrderWithAttribute.
     */
    private int accountId;

    private String attribution = "";//服务归属

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_application);
        subTag = "工单创建页面";

        init();
    }

    @Override
    protected void initData(){

        String productName;
        Intent intent = getIntent();
        productName = intent.getStringExtra("productName");
        productId = intent.getStringExtra("productId");
        accountId = intent.getIntExtra("accountId",0);

        if(TextUtils.isEmpty(productId)){
            DialogUtils2.showShortToast(context,"网络加载出错,请稍后重试");
            finish();
            return;
        }
        // getStringExtra returns null when the extra is absent, which replaces the "" default. The
        // value is passed unchanged to whichever order call runs.
        attribution = intent.getStringExtra("attribution");//服务归属

        //页面名称
        titleBar.setTitleText(TextUtils.isEmpty(productName) ? "咨询" : "咨询："+productName);

        EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
        // Without cached user info, both fields keep their initial contents.
        if(userInfo!=null){
            String email,mobilePhone;

            email = userInfo.email;
            mobilePhone = userInfo.mobilePhone;

            // A null or empty stored value becomes "" in the field.
            phoneEdit.setText(TextUtils.isEmpty(mobilePhone) ? "" : mobilePhone);
            emailEdit.setText(TextUtils.isEmpty(email) ? "" : email);
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.buttonReturn:
                finish();
                break;

            case R.id.btnSubmit:
            case R.id.textBtnSave:
                submit();
                break;
        }

    }


    //提交
    private void submit() {
        String mobile, email, orderRemark;

        mobile = phoneEdit.getText().toString().trim();
        email = emailEdit.getText().toString().trim();
        orderRemark = remarkEdit.getText().toString().trim();

        // Checks run in order and stop at the first failure. Phone and email are optional but must
        // be well-formed when given, and the remark is required. For example, an empty phone with
        // a bad email shows the email toast even when the remark is also empty.
        if (!TextUtils.isEmpty(mobile)
                && !StringUtils.isPhoneNumber(mobile)) {
            DialogUtils2.showShortToast(context, "请输入正确的手机号码");
        } else if (!TextUtils.isEmpty(email)
                && !StringUtils.isEmailAdressFormat(email)) {
            DialogUtils2.showShortToast(context, "请输入正确的电子邮箱");
        } else if(TextUtils.isEmpty(orderRemark)){
            showShortToast("请填写服务说明");
        } else {
            // Each branch builds a new callback with this activity passed as both owner and
            // context.
            if(accountId > 0){
                OrderNetwork.getTimestamp().addOrderWithAttribute(accountId, ConstantTokenType.ENTERPRISE_TOKEN, productId, mobile, email, orderRemark,
                        attribution, new WorkOrderAccountCallback(this,this));
            }else{
                OrderNetwork.getTimestamp().addOrder(ConstantTokenType.ENTERPRISE_TOKEN, productId, mobile, email, orderRemark,
                        attribution, new WorkOrderCallback(this,this));
            }
        }
    }

}
