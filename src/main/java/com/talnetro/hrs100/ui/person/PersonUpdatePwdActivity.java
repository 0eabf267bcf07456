/*
 * Lets the user change their password. The submit button trims both fields and runs validateInput;
 * only if it reports no problem are the old and new passwords sent through NetworkUserAccount with
 * a PersonUpdatePwdCallback. Two eye icons switch each field between masked and plain text, and
 * the two hidden flags keep their state.
 */
package com.talnetro.hrs100.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.network.NetworkUserAccount;

import org.xutils.view.annotation.ViewInject;

public class PersonUpdatePwdActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.editOldPwd)
	private EditText oldPwdEdit;
	@ViewInject(R.id.editNewPwd)
	private EditText newPwdEdit; 
	@ViewInject(R.id.btnVisiblePasswordOld)
	ImageView oldPwdVisibilityIcon;
	@ViewInject(R.id.btnVisiblePassword)
	ImageView newPwdVisibilityIcon;

	/**
	 * Both fields start masked; each flag flips on every tap of its icon and decides which icon
	 * and transformation to apply next.
	 */
	private boolean newPwdHidden = true;
	private boolean oldPwdHidden = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_update_pwd);
		subTag = "修改密码页面";
		init();
	}
 
	@Override
	protected void initData() { 
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonReturn:
			finish();
			break;
		case R.id.btnSubmit:   
			// 1、验证旧密码
			String oldpwd = oldPwdEdit.getText().toString().trim();
			// 2、验证新密码
			String firstPwdStr = newPwdEdit.getText().toString().trim();
			if (!validateInput(oldpwd, firstPwdStr)) {
				NetworkUserAccount.getTimestamp().updatePassword(oldpwd, firstPwdStr, new PersonUpdatePwdCallback(this, this));
			}
			break;
		case R.id.btnVisiblePassword:
			if (newPwdHidden) {
				newPwdHidden = false;
				newPwdVisibilityIcon.setImageResource(R.drawable.ic_pwd_visiable);
				newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				// Puts the cursor back at the end of the new password after its transformation
				// method changes.
				newPwdEdit.setSelection(newPwdEdit.getText().length());
			} else {
				newPwdHidden = true;
				newPwdVisibilityIcon.setImageResource(R.drawable.ic_pwd_hide);
				newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
				newPwdEdit.setSelection(newPwdEdit.getText().length());
			}
			break;
		case R.id.btnVisiblePasswordOld:
			if (oldPwdHidden) {
				oldPwdHidden = false;
				oldPwdVisibilityIcon.setImageResource(R.drawable.ic_pwd_visiable);
				oldPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				oldPwdHidden = true;
				oldPwdVisibilityIcon.setImageResource(R.drawable.ic_pwd_hide);
				oldPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
		}
	}

	/**
	 * Returns true when a check fails and false when every check passes, so the caller submits
	 * only on false. Checks run in order and only the first failure shows a toast. The new
	 * password must pass the number-and-letter test and be 6 to 16 characters inclusive: "abc12"
	 * (5) is rejected, "abc123" (6) passes.
	 */
	private boolean validateInput(String oldpwd, String newPwd) {
		boolean flag = true;
		if (TextUtils.isEmpty(oldpwd)) {
			showShortToast("请输入旧密码");
		} else if (TextUtils.isEmpty(newPwd)) {
			showShortToast("请输入新密码");
		} else if (!StringUtils.isNumAndLetter(newPwd)) {
			showLongToast("密码中不能包含中文");
		} else if (newPwd.length() < 6 || newPwd.length() > 16) {
			showShortToast("新密码长度要求6~16位");
		} else {
			flag = false;
		}
		return flag;
	}
}
