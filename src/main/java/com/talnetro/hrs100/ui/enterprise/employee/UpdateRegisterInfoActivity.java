/*
 * Edits an employee's household-registration city and type. initData checks the ids and reads the
 * employee record and its edit permissions from the intent. The city and type fields open a city
 * picker or a choice dialog, but only when the matching permission allows it. The picked city
 * returns through onActivityResult, and save checks both values before sending the record with
 * changeHouseholdRegistration.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityInsuredAuthority;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.ui.other.CityChooseActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * 功能描述：更新员工户籍资料界面
 */
public class UpdateRegisterInfoActivity extends BaseActivity{
	@ViewInject(R.id.textCity)
    TextView cityView;
	@ViewInject(R.id.textRegisteredType)
    TextView registeredTypeView;
	private int enterpriseId;
	private int employeeId;
	EntityInsured insured;

    private EntityInsuredAuthority authority;
	Resources resources;
    int pendingType;
	private String[] natureOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_register_info);
		subTag="修改户口城市页面";
		init();
	}

	@Override
	protected void initData() {
		resources = getResources();
		natureOptions = resources.getStringArray(R.array.registered_nature);
		Intent intent = getIntent();
		enterpriseId = BaseApplication.appPreferences.getOrgId();
		employeeId = intent.getIntExtra("employeeId", 0);
		// A zero employeeId (the extra's default) or a zero enterprise id shows an error toast and
		// closes the screen before the form is filled.
		if(employeeId == 0 || enterpriseId ==0){
			showShortToast("数据加载有误,请稍后重试!");
			finish();
			return;
		}else{
			insured = (EntityInsured)intent.getSerializableExtra("entityInsured");
            // authority stays null when the extra is absent. The city and type taps then do
            // nothing at all, not even show a toast.
            authority = (EntityInsuredAuthority)intent.getSerializableExtra("entityInsuredAuthority");
			if(insured == null){
				insured = new EntityInsured();
			}
			fillForm();
		}
	}

    @Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.buttonReturn://点击返回按钮
			finish();
			break;
		case R.id.btnSave://保存
    		save();
			break;
		case R.id.textCity:
            if(authority != null){
                if(authority.canEditCity){
                    // The layout id is reused as the request code, and onActivityResult matches
                    // the same value to pick up the chosen city.
                    startActivityForResult(
                            new Intent(context, CityChooseActivity.class)
                                    .putExtra("isShow", true)
                                    .putExtra("CityType", 3)
                                    .putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN),
                            R.layout.activity_update_enterprise_employee
                    );
                }else{
                    showShortToast("该员工暂时不支持修改户口城市");
                }
            }
			break;
		case R.id.textRegisteredType:
            if(authority != null){
                if(authority.canEditHKXZ) {
                    DialogUtils2.showItemDialog(this, "选择户口性质", natureOptions, new UpdateRegisterInfoItemClickListener(this));
                }else{
                    showShortToast("该员工暂时不支持修改户口性质");
                }
            }
			break;
		}
	}

	private void save(){
		// Both checks are needed: the label must show text and fromCityId must be non-zero. A city
		// name filled in from the intent without an id therefore still blocks saving.
		if(TextUtils.isEmpty(cityView.getText().toString().trim()) || insured.fromCityId == 0){
			showShortToast("请选择户口城市");
			return;
		}

		if(insured.registeredResidenceId == 0){
			showShortToast("请选择户口性质");
			return;
		}
		EnterpriseNetwork.getTimestamp().changeHouseholdRegistration(
				enterpriseId,
				insured,
				new UpdateRegisterInfoResultCallback(this, context)
		);
	}

	private void fillForm(){
		if (insured != null) {
			insured.employeeId = employeeId;
			// 户籍
			if (!TextUtils.isEmpty(insured.fromProvinceName)
					&& !TextUtils.isEmpty(insured.fromCityName)) {
				// The label is set only when both province and city names are present, shown as
				// the province, a space, then the city.
				cityView.setText(insured.fromProvinceName + " " + insured.fromCityName);
			}
			// 户口性质
			switch (insured.registeredResidenceId) {
			// 0 clears the label, 1 shows "urban household" and 2 shows "rural household"; any
			// other value leaves the label's current text.
			case 0:
				registeredTypeView.setText("");
				break;
			case 1:
				registeredTypeView.setText("城镇户口");
				break;
			case 2:
				registeredTypeView.setText("农村户口");
				break;
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and a null result intent are ignored, leaving the record and the label
		// as they were.
		if (resultCode == Activity.RESULT_OK && null != data) {
			switch (requestCode) {
			case R.layout.activity_update_enterprise_employee:// 选择城市
				String cityName = data.getStringExtra("cityName");
				EntityNewCity city = (EntityNewCity) data.getSerializableExtra("city");
				// Only fromCityId changes on the record. The label shows the cityName extra, while
				// fromCityName and fromProvinceName keep their old values.
				insured.fromCityId=city.ID;
				cityView.setText(cityName);
				break;


			}
		}
	}
}
