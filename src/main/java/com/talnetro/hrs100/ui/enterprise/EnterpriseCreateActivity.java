/*
 * Creates a new enterprise from a form, or shows an existing one for editing. The mode depends on
 * whether the intent carries a dtoMyManageEnterpriseDetail. With one, fillForm copies its values
 * into the fields and into updateRequest; without one, the contact fields are prefilled from the
 * cached user info. submitForm validates the fields into updateRequest and, in create mode only,
 * sends it through registerEnterprise. The activity registers with ActivityStackManager in
 * initData and removes itself in onDestroy.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.ActivityStackManager;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.dto.DtoMyManageEnterpriseDetail;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityUpdateManageEnterprise;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.network.EnterpriseApi;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.other.CityChooseActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * description: 企业新建或编辑
 */
public class EnterpriseCreateActivity extends BaseActivity {
    @ViewInject(R.id.editEnterpriseFullName)
    EditText fullNameEdit;
    @ViewInject(R.id.editEnterpriseShortName)
    EditText shortNameEdit;
    @ViewInject(R.id.textEnterpriseAddressName)
    TextView addressText;
    @ViewInject(R.id.editContactName)
    EditText contactNameEdit;
    @ViewInject(R.id.editContact)
    EditText contactPhoneEdit;
    @ViewInject(R.id.editEmail)
    EditText emailEdit;
    @ViewInject(R.id.btnSubmit)
    Button submitButton;
    /**
     * Request body shared by fillForm, the city picker result and submitForm. Its region ids are
     * set only once a city is known.
     */
    private EntityUpdateManageEnterprise updateRequest;
    private DtoMyManageEnterpriseDetail enterpriseDetail;
    private CityDatabase cityDao;
    private int orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_create);
        subTag = "创建企业页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // orgID defaults to 0 and is copied into the request only in edit mode.
        orgId = intent.getIntExtra("orgID", 0);
        ActivityStackManager.getInstance().addActivity(this);
        enterpriseDetail = (DtoMyManageEnterpriseDetail) intent.getSerializableExtra("dtoMyManageEnterpriseDetail");
        updateRequest = new EntityUpdateManageEnterprise();
        cityDao = new CityDatabase(context);
        if (enterpriseDetail != null) {// 如果作为修改，则填充数据
            submitButton.setText("立即修改");
            fillForm();
        } else {// 如果作为创建，填充创建人信息
            submitButton.setText("立即创建");
            EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
            // Cached user info may be absent, in which case the contact fields stay empty.
            if (userInfo != null) {
                contactNameEdit.setText(userInfo.personalName);
                contactPhoneEdit.setText(userInfo.mobilePhone);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回上一页
            case R.id.buttonReturn:
                finish();
                break;
            // 创建或修改企业
            case R.id.btnSubmit:
                submitForm();
                break;
            // 选择地址城市
            case R.id.textEnterpriseAddressName:
                Intent intent = new Intent(context, CityChooseActivity.class).putExtra("isShow", true).putExtra("CityType", 3);
                // The view id doubles as the request code and is matched by the same constant in
                // onActivityResult.
                startActivityForResult(intent, R.id.textEnterpriseAddressName);
                break;
        }
    }

    private void fillForm() {
        updateRequest.orgID = orgId;
        fullNameEdit.setText(enterpriseDetail.orgFullName);
        updateRequest.orgFullName = enterpriseDetail.orgFullName;
        shortNameEdit.setText(enterpriseDetail.orgShortName);
        updateRequest.orgShortName = enterpriseDetail.orgShortName;
        // A townID of 0 means no stored region, so the region ids and the address label stay
        // unset.
        if (enterpriseDetail.townID != 0) {
            EntityNewCity city = cityDao.queryCity(enterpriseDetail.townID, "");
            // An empty FirstName marks a province-level entry. For example, an empty FirstName
            // with SecondId 10 and ID 101 gives province 10, city 101 and county 0. Otherwise
            // FirstId, SecondId and ID fill province, city and county.
            if (TextUtils.isEmpty(city.FirstName)) {// 省级地区
                updateRequest.provinceID = city.SecondId;
                updateRequest.cityID = city.ID;
                updateRequest.countyID = 0;
            } else {
                updateRequest.provinceID = city.FirstId;
                updateRequest.cityID = city.SecondId;
                updateRequest.countyID = city.ID;
            }
            addressText.setText(city.SecondName + " " + city.Name);
        }
        contactNameEdit.setText(enterpriseDetail.contactPerson);
        updateRequest.contactPerson = enterpriseDetail.contactPerson;
        contactPhoneEdit.setText(enterpriseDetail.contactTel);
        updateRequest.contactTel = enterpriseDetail.contactTel;
    }

    private void submitForm() {
        // Each value is written into updateRequest before it is validated, so a failed check
        // leaves the trimmed text in the request. Each step returns at the first failure.
        updateRequest.orgFullName = fullNameEdit.getText().toString().trim();
        if (!InputValidator.validateCompanyName(context, false, updateRequest.orgFullName))
            return;
        updateRequest.orgShortName = shortNameEdit.getText().toString().trim();
        if (!InputValidator.validateCompanyShortName(context, false, updateRequest.orgShortName))
            return;
        String name = contactNameEdit.getText().toString().trim();
        if (!InputValidator.validateRealName(context, false, name, "真实"))
            return;
        updateRequest.contactPerson = name;
        String phone = contactPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入联系方式");
            return;
        }
        updateRequest.contactTel = phone;
        String email = emailEdit.getText().toString().trim();
        // Email is validated with the flag set to true, while the other validators here get false.
        if (!InputValidator.validateEmail(context, true, email))
            return;
        updateRequest.email = email;
        // In edit mode a validated form is not sent; only a toast is shown.
        if (enterpriseDetail != null) {// 修改企业
            DialogUtils2.showShortToast(context, "暂不支持修改企业信息");
        } else {// 创建企业
            createEnterprise();
        }
    }

    private void createEnterprise() {
        EnterpriseApi.getTimestamp().registerEnterprise(updateRequest, new CreateEnterpriseCallback(this, context));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored unless the picker returned RESULT_OK with data.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case R.id.textEnterpriseAddressName:
                    String addressName = data.getStringExtra("cityName");
                    EntityNewCity city = (EntityNewCity) data.getSerializableExtra("city");
                    addressText.setText(addressName);
                    // Uses the same province-level split as fillForm, so picking a city overwrites
                    // all three region ids.
                    if (TextUtils.isEmpty(city.FirstName)) {// 省级地区
                        updateRequest.provinceID = city.SecondId;
                        updateRequest.cityID = city.ID;
                        updateRequest.countyID = 0;
                    } else {
                        updateRequest.provinceID = city.FirstId;
                        updateRequest.cityID = city.SecondId;
                        updateRequest.countyID = city.ID;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in initData, so the manager no longer holds this activity once it
        // is destroyed.
        ActivityStackManager.getInstance().removeActivity(this);
    }
}
