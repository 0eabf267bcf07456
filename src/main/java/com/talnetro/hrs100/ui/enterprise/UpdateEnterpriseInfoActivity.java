/*
 * Edits one field of an enterprise's profile on each visit. initData reads the org id from
 * preferences and reads the field type and current DtoEnterpriseManageInfo from the intent.
 * fillFields then shows only that field's layout, sets the title and copies the current value into
 * both the edit box and updatedInfo. save validates the chosen field, writes it into updatedInfo
 * and calls submit, which sends updateType, orgId and updatedInfo in one network call. For the
 * address, the city picker's result comes back through onActivityResult and sets the city label
 * and id.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.dto.DtoEnterpriseManageInfo;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityNewUpdateEnterpriseInfo;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.ui.other.CityChooseActivity;
import com.talnetro.hrs100.view.MyRelativeTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 修改企业信息页面
 */

public  class UpdateEnterpriseInfoActivity extends BaseActivity{

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;//标题

    @ViewInject(R.id.relativeCompanyFullName)
    RelativeLayout fullNameLayout;//企业全称 布局

    @ViewInject(R.id.editEnterpriseFullName)
    EditText fullNameEdit;//修改企业全称

    @ViewInject(R.id.relativeCompanyShortName)
    RelativeLayout shortNameLayout;//企业简称 布局

    @ViewInject(R.id.editEnterpriseShortName)
    EditText shortNameEdit;//修改企业简称


    @ViewInject(R.id.textEnterpriseAddressName)
    TextView addressText;//企业地址 城市

    @ViewInject(R.id.relativeCompanyAddress)
    RelativeLayout addressLayout;//企业地址 布局

    @ViewInject(R.id.editCompanyAddress)
    EditText companyAddressEdit;//详细地址

    @ViewInject(R.id.relativeContactName)
    RelativeLayout contactNameLayout;//联系人姓名 布局

    @ViewInject(R.id.editContactName)
    EditText contactNameEdit;//联系人姓名

    @ViewInject(R.id.relativeContactPhone)
    RelativeLayout contactPhoneLayout;//手机布局

    @ViewInject(R.id.editContact)
    EditText contactEdit;//修改联系人手机

    @ViewInject(R.id.relativeContactTel)
    RelativeLayout contactTelLayout;//电话布局

    @ViewInject(R.id.editContactTel)
    EditText contactTelEdit;//修改联系人电话

    @ViewInject(R.id.relativeContactEmail)
    RelativeLayout emailLayout;//联系人邮箱 布局

    @ViewInject(R.id.editEmail)
    EditText emailEdit;//邮箱

    @ViewInject(R.id.relativeCompanyLegalPerson)
    RelativeLayout legalPersonLayout;//法人姓名 布局

    @ViewInject(R.id.editEnterpriseLegalPerson)
    EditText legalPersonEdit;//修改法人姓名

    @ViewInject(R.id.relativeLegalPersonCard)
    RelativeLayout legalPersonCardLayout;//法人身份证

    @ViewInject(R.id.editLegalPersonCard)
    EditText legalPersonCardEdit;//修改法人身份证

    @ViewInject(R.id.relativeSocialCreditCode)
    RelativeLayout socialCreditCodeLayout;//社会信用代码布局

    @ViewInject(R.id.editSocialCreditCode)
    EditText socialCreditCodeEdit;//修改社会信用代码

    /**
     * Request body built up for submit. fillFields seeds the chosen field from enterpriseInfo, so
     * a save that changes nothing still carries the old value.
     */
    EntityNewUpdateEnterpriseInfo updatedInfo;

    /**
     * Field to edit, 1 to 10. A missing extra gives 0, which matches no case in fillFields or
     * save, so nothing is shown or submitted.
     */
    int updateType;//修改类型

    /**
     * Current values from the "dtoEnterpriseManageInfo" extra. They are read for the defaults, and
     * for the other contact number in save cases 5 and 6.
     */
    private DtoEnterpriseManageInfo enterpriseInfo;
    /**
     * Used only to turn townId into a city label in fillFields.
     */
    private CityDatabase cityRepository;

    /**
     * Read from app preferences. A value of 0 makes initData close the page.
     */
    private int orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_enterprise_info);
        subTag = "修改企业信息页面";

        init();
    }

    @Override
    protected void initData(){
        //企业id
        orgId = BaseApplication.appPreferences.getOrgId();

        //获取数据
        Intent intent = getIntent();
        updateType = intent.getIntExtra("UpdateEnterpriseInfoType",0);//修改类型
        enterpriseInfo = (DtoEnterpriseManageInfo) intent.getSerializableExtra("dtoEnterpriseManageInfo");

        // Returns before cityRepository and updatedInfo are created, so fillFields never runs with
        // missing data.
        if ( orgId == 0 || enterpriseInfo == null ) {
            showShortToast("数据加载有误,请稍后重试!");
            finish();
            return;
        }

        cityRepository = new CityDatabase(context);
        updatedInfo = new EntityNewUpdateEnterpriseInfo();

        // Must follow the creation of cityRepository and updatedInfo, because fillFields uses
        // both.
        fillFields();
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.buttonReturn:
                finish();
                break;

            case R.id.btnSave:
                save();
                break;

            // The request code is the layout id, and onActivityResult matches that same value to
            // apply the picked city.
            case R.id.relativeChooseCompanyAddress:
                //选择公司地址城市
                startActivityForResult(new Intent(context,CityChooseActivity.class)
                                .putExtra("isShow",true)
                                .putExtra("CityType",3)
                                .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN),
                        R.layout.activity_update_enterprise_info);
                break;
        }
    }

    //填充默认值到字段
    private void fillFields(){
        // Only the matching layout is made visible, so each case also decides which edit box save
        // will read.
        switch (updateType){
            case 1:
                fullNameLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("修改企业全称");
                fullNameEdit.setText(enterpriseInfo.orgFullName);
                updatedInfo.orgFullName = enterpriseInfo.orgFullName;
                break;
            case 2:
                shortNameLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("修改企业简称");
                shortNameEdit.setText(enterpriseInfo.orgShortName);
                updatedInfo.orgShortName = enterpriseInfo.orgShortName;
                break;
            // Both texts are cleared first. The city label is filled only when townId is positive
            // and the lookup finds a row. Otherwise cityId stays unset and the label stays empty,
            // so save stops with the choose-address toast until a city is picked.
            case 3:
                addressLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("修改公司地址");
                addressText.setText("");
                companyAddressEdit.setText("");
                if(enterpriseInfo.townId>0){
                    EntityNewCity city = cityRepository.queryCity(enterpriseInfo.townId,"");
                    if(city !=null){
                        updatedInfo.cityId = city.ID;
                        // The label is the second-level name, a space and the city name, for
                        // example SecondName "A" and Name "B" give "A B".
                        addressText.setText(city.SecondName+" "+city.Name);
                    }
                }
                // The detailed address is filled whether or not a city was found.
                companyAddressEdit.setText(enterpriseInfo.companyAddress);
                updatedInfo.companyAddress = enterpriseInfo.companyAddress;
                break;

            case 4:
                contactNameLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("修改企业联系人姓名");
                contactNameEdit.setText(enterpriseInfo.contactPerson);
                updatedInfo.contactPerson = enterpriseInfo.contactPerson;
                break;
            case 5:
                contactPhoneLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("修改企业联系人手机");
                contactEdit.setText(enterpriseInfo.contactMobile);
                updatedInfo.contactMobile = enterpriseInfo.contactMobile;
                break;
            case 6:
                contactTelLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("修改企业联系人电话");
                contactTelEdit.setText(enterpriseInfo.contactTel);
                updatedInfo.contactTel = enterpriseInfo.contactTel;
                break;
            case 7:
                emailLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("修改企业联系人邮箱");
                emailEdit.setText(enterpriseInfo.email);
                updatedInfo.email= enterpriseInfo.email;
                break;
            case 8:
                legalPersonLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("修改企业法人");
                legalPersonEdit.setText(enterpriseInfo.legalPersonName);
                updatedInfo.legalPersonName = enterpriseInfo.legalPersonName;
                break;

            case 9:
                legalPersonCardLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("修改法人身份证");
                legalPersonCardEdit.setText(enterpriseInfo.legalPersonID);
                updatedInfo.legalPersonID = enterpriseInfo.legalPersonID;
                break;

            case 10:
                socialCreditCodeLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText("修改社会信用代码");
                socialCreditCodeEdit.setText(enterpriseInfo.creditNumber);
                updatedInfo.creditNumber = enterpriseInfo.creditNumber;
                break;
        }

    }

    //保存操作
    private void save(){
        String strValue;
        // Each case reads its own trimmed field. Where a validator is used, submit runs only when
        // it returns true, and otherwise nothing is sent.
        switch (updateType){
            case 1:
                strValue = getTrimmedText(fullNameEdit);
                if(InputValidator.validateCompanyName(context,false,strValue)){
                    updatedInfo.orgFullName = strValue;
                    submit();
                }
                break;
            case 2:
                strValue = getTrimmedText(shortNameEdit);
                if(InputValidator.validateCompanyShortName(context,true,strValue)){
                    updatedInfo.orgShortName = TextUtils.isEmpty(strValue) ? "" :strValue;
                    submit();
                }
                break;
            case 3:
                // Checks the city label, not updatedInfo.cityId. The label is filled only by a
                // successful lookup in fillFields or by a picked city.
                if(TextUtils.isEmpty(addressText.getText().toString().trim())){
                    showShortToast("请选择公司地址");
                    return;
                }
                strValue = getTrimmedText(companyAddressEdit);
                // The detailed address may be left empty.
                updatedInfo.companyAddress = TextUtils.isEmpty(strValue) ? "" : strValue;
                submit();
                break;

            case 4:
                strValue = getTrimmedText(contactNameEdit);
                if(InputValidator.validateRealName(context,true,strValue,"")){
                    updatedInfo.contactPerson = TextUtils.isEmpty(strValue) ? "" : strValue;
                    submit();
                }
                break;
            case 5:
                // The mobile may be cleared only if the enterprise still has a landline. An empty
                // mobile with an empty contactTel stops with a toast, and a non-empty mobile must
                // pass isPhoneNumber. For example, a cleared mobile with a stored contactTel
                // submits contactMobile as "".
                strValue = getTrimmedText(contactEdit);
                if(TextUtils.isEmpty(strValue)){
                    if(TextUtils.isEmpty(enterpriseInfo.contactTel)){
                        showShortToast("请填写要修改的手机号码");
                        return;
                    }
                }else{
                    if(!StringUtils.isPhoneNumber(strValue)){
                        showShortToast("请填写正确的手机号码");
                        return;
                    }
                }

                updatedInfo.contactMobile = TextUtils.isEmpty(strValue) ? "":strValue;
                // The stored landline is sent along, so both contact numbers are in the body.
                updatedInfo.contactTel = enterpriseInfo.contactTel;
                submit();
                break;
            case 6:
                strValue = getTrimmedText(contactTelEdit);
                // The landline may be empty only when a stored mobile exists. A non-empty landline
                // gets no format check.
                if(TextUtils.isEmpty(strValue) && TextUtils.isEmpty(enterpriseInfo.contactMobile)){
                    showShortToast("请填写要修改的电话号码");
                    return;
                }
                updatedInfo.contactTel = TextUtils.isEmpty(strValue) ? "" : strValue;
                // The stored mobile is sent along, as the mirror of case 5.
                updatedInfo.contactMobile = enterpriseInfo.contactMobile;
                submit();
                break;
            case 7:
                strValue = getTrimmedText(emailEdit);
                if(InputValidator.validateEmail(context,true,strValue)){
                    updatedInfo.email = TextUtils.isEmpty(strValue) ? "" :strValue;
                    submit();
                }
                break;

            case 8:
                strValue = getTrimmedText(legalPersonEdit);
                if(InputValidator.validateRealName(context,true,strValue,"")){
                    updatedInfo.legalPersonName = TextUtils.isEmpty(strValue) ? "" : strValue;
                    submit();
                }
                break;

            case 9:
                strValue = getTrimmedText(legalPersonCardEdit);
                if(InputValidator.validateIdCard(context,true,strValue)){
                    updatedInfo.legalPersonID = TextUtils.isEmpty(strValue) ? "" : strValue;
                    submit();
                }
                break;

            case 10:
                strValue = getTrimmedText(socialCreditCodeEdit);
                // No validation here: any text, including an empty one, is submitted.
                updatedInfo.creditNumber = TextUtils.isEmpty(strValue) ? "" :strValue;
                submit();
                break;
        }

    }

    //获取字段的值
    private String getTrimmedText(EditText editText) {
        // Never returns null. Leading and trailing whitespace is removed.
        return editText.getText().toString().trim();
    }

    //提交
    private void submit(){
        // A new EnterpriseUpdateCallback bound to this activity handles the reply.
        EnterpriseNetwork.getTimestamp().editEnterpriseInfo(updateType, orgId,
                updatedInfo, new EnterpriseUpdateCallback(this, context));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return that carries data changes the address.
        if (resultCode == RESULT_OK) {
            if(data ==null){
                return;
            }
            switch (requestCode) {
                case R.layout.activity_update_enterprise_info:
                    String cityName_ = data.getStringExtra("cityName");
                    addressText.setText(cityName_);
                    EntityNewCity pkCity = (EntityNewCity)data.getSerializableExtra("city");
                    // The picked city's ID replaces any id seeded by fillFields, and the label
                    // comes from the "cityName" extra.
                    updatedInfo.cityId = pkCity.ID;
                    break;
                default:
                    break;

            }
        }
    }
}
