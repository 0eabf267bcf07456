/*
 * Collects the business licence details for enterprise certification and submits them. initData
 * reads the organisation id from app preferences, creates an empty authInfo and asks the server
 * for the existing auth info. A city picked in CityChooseActivity writes its id into authInfo, and
 * the next-step button validates the edit fields into that same authInfo before sending it. Both
 * network results are handled by callback objects that receive this activity.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.ActivityEventManager;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.dto.DtoCompanyAuthInfo;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.ui.other.CityChooseActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * description: 企业认证流程之一，企业营业执照页面
 *
 */
public class AuthenticationBusinessLicenseActivity extends BaseActivity {
    @ViewInject(R.id.editEnterpriseFullName)
    EditText fullNameEdit;
    @ViewInject(R.id.editEnterpriseShortName)
    EditText shortNameEdit;
    @ViewInject(R.id.editEnterpriseLegalPerson)
    EditText legalPersonEdit;
    @ViewInject(R.id.editLegalPersonCard)
    EditText legalPersonCardEdit;
    @ViewInject(R.id.editSocialCreditCode)
    EditText creditCodeEdit;
    @ViewInject(R.id.editEnterpriseAddress)
    EditText addressEdit;
    @ViewInject(R.id.textChooseAddress)
    TextView addressText;
    CityDatabase cityDao;
    int companyId;
    /**
     * Shared request object: onActivityResult writes companyCityId into it and submitAuthInfo
     * writes the text fields, so a city picked before pressing next is sent along with the form.
     */
    DtoCompanyAuthInfo authInfo;
    DtoCompanyAuthInfo authInfoCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_business_license);
        subTag = "企营业执照页面";
        init();
    }

    @Override
    protected void initData() {
        ActivityEventManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        companyId = BaseApplication.appPreferences.getOrgId();
        // An org id of 0 means none is stored; the return keeps loadAuthInfo from running with it.
        if(companyId == 0){
            showShortToast("数据有误,请稍后重试!");
            finish();
            return;
        }
        intent.getBooleanExtra("isNeedReAuth", false);
        authInfo = new DtoCompanyAuthInfo();
        cityDao = new CityDatabase(context);
        loadAuthInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:// 返回上一页
                finish();
                break;
            case R.id.textChooseAddress:// 选择地址
                // Request code 17 is the value onActivityResult checks before applying the picked
                // city.
                Intent intent = new Intent(context, CityChooseActivity.class).putExtra("isShow", true).putExtra("CityType", 3);
                startActivityForResult(intent, 17);
                break;
            case R.id.btnNextStep:// 下一步
                submitAuthInfo();
                break;
        }
    }

    private void loadAuthInfo() {
        EnterpriseNetwork.getTimestamp().getCompanyAuthInfo(companyId, new AuthenticationInfoCallback(this, context));
    }

    private void submitAuthInfo() {
        // 企业名
        String fullName = fullNameEdit.getText().toString().trim();
        String shortName = shortNameEdit.getText().toString().trim();
        // Checks run field by field and stop at the first failure. Fields assigned before that
        // point stay on authInfo, and nothing is sent.
        if (!InputValidator.validateCompanyName(context, false, fullName)) return;
        authInfo.orgFullName = fullName;
        if (!InputValidator.validateCompanyShortName(context, true, shortName)) return;
        authInfo.orgShortName= shortName;
        // 企业法人
        String legalPerson = legalPersonEdit.getText().toString().trim();
        if (!InputValidator.validateRealName(context, false, legalPerson, "企业法人")) return;
        authInfo.legalPersonName = legalPerson;
        // 法人身份证
        String legalPersonId = legalPersonCardEdit.getText().toString().trim();
        if (!InputValidator.validateIdCard(context, true, legalPersonId)) return;
        authInfo.legalPersonID = legalPersonId;
        String creditCode = creditCodeEdit.getText().toString().trim();
        // Only emptiness is checked for the credit code. The address is taken as typed, even if it
        // is empty.
        if(TextUtils.isEmpty(creditCode)){
            showShortToast("请填写组社会信用代码");
            return;
        }
        authInfo.creditNumber= creditCode;
        authInfo.companyAddress = addressEdit.getText().toString().trim();
        // Set on every submit that passes validation, right before the request is sent.
        authInfo.isChangeStatus = true;
        EnterpriseNetwork.getTimestamp().submitCompanyAuthInfo(authInfo, new SubmitAuthCallback(this, context));
    }

    //通过请求回调，在Activity里面处理返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city is applied only when the picker returned RESULT_OK with data, the request code
        // is 17 and a city object came back. Otherwise the previous choice stays in authInfo and
        // on screen.
        if (resultCode == RESULT_OK && data != null) {
            EntityNewCity city = (EntityNewCity) data.getSerializableExtra("city");
            String cityName = data.getStringExtra("cityName");
            if (city != null && requestCode == 17 && city != null) {
                authInfo.companyCityId = city.ID;
                addressText.setText(cityName);
            }
        }
    }
}
