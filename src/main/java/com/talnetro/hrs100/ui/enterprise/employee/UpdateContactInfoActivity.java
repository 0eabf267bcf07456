/*
 * Edits an employee's contact details. initData checks the ids, takes the employee record from the
 * intent and fills the form. save validates the email, writes the trimmed fields back onto that
 * same record and sends it with changeLinkWay.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import org.xutils.view.annotation.ViewInject;

/**
 * 功能描述：更新员工联系方式资料界面
 */
public class UpdateContactInfoActivity extends BaseActivity{
	@ViewInject(R.id.editQQ)
    EditText qqInput;
	@ViewInject(R.id.editWeChat)
    EditText wechatInput;
	@ViewInject(R.id.editEmail)
    EditText emailInput;
	@ViewInject(R.id.editTelephone)
    EditText telephoneInput;
	@ViewInject(R.id.editAddress)
    EditText addressInput;

	private int employeeId;
	private EntityInsured insured;
	private int enterpriseId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_enterprise_employee);
		subTag="修改员工联系人信息页面";
		init();
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		enterpriseId = BaseApplication.appPreferences.getOrgId();
		// A zero employeeId (the default when the extra is absent) or a zero enterprise id shows
		// an error toast and closes the screen.
		employeeId = intent.getIntExtra("employeeId", 0);
		if(employeeId == 0 ||enterpriseId == 0){
			showShortToast("数据加载有误,请稍后重试!");
			finish();
			return;
		}else{
			insured = (EntityInsured)intent.getSerializableExtra("entityInsured");
			if(insured == null){
				// Without a passed-in record a blank one is used, so save() always has an object
				// to write into.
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
		}
	}


	private void fillForm(){
		if(insured != null){
			insured.employeeId = employeeId;
			setTextIfPresent(emailInput,insured.email);
			setTextIfPresent(qqInput,insured.qqNo);
			setTextIfPresent(wechatInput,insured.wechatNo);
			setTextIfPresent(telephoneInput,insured.telephoneNo);
			setTextIfPresent(addressInput,insured.address);
		}
	}

	private void setTextIfPresent(EditText widget, String value) {
		// TextUtils.isEmpty is true for null and for length 0, so a missing value leaves the
		// field's current text in place.
		if (!TextUtils.isEmpty(value)) {
			widget.setText(value);
		}
	}

	private String readText(EditText widget) {
		return widget.getText().toString().trim();
	}

	private void save(){
		String email = readText(emailInput);
		// Email is the only validated field. A failed check returns before any field is copied, so
		// the record is left unchanged.
		if (!InputValidator.validateEmail(context, true, email)) {
			return;
		}
		insured.email = email;
		// The other fields are trimmed and written even when empty, so clearing a field sends an
		// empty string.
		insured.qqNo = readText(qqInput);
		insured.wechatNo = readText(wechatInput);
		insured.telephoneNo = readText(telephoneInput);
		insured.address = readText(addressInput);
		EnterpriseNetwork.getTimestamp().changeLinkWay(
				enterpriseId,
				insured,
				new UpdateContactInfoResultCallback(this, context)
		);
	}

}
