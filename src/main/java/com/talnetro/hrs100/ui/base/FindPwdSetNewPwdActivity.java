/*
 * Final step of password recovery: it shows the nickname passed in, lets the user type a new
 * password with a show/hide toggle, and sends phone number, security code and new password to the
 * reset-password request. initData reads phoneNumber and securityCode from the intent extras of
 * the previous step. onClick validates the input and starts the request with a SetNewPwdCallback
 * built from this activity. Results come back to handleMessage: message 98 maps a DtoResult error
 * code to a toast, and 99 either opens LoginActivity.pendingIntent and closes all activities, or
 * just finishes.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.umeng.analytics.MobclickAgent;

import org.xutils.view.annotation.ViewInject;

public class FindPwdSetNewPwdActivity extends BaseActivity implements Handler.Callback {

	@ViewInject(R.id.textView_username)
	private TextView usernameText; //昵称
	@ViewInject(R.id.editPassword)
	EditText passwordEdit; //输入新密码
	@ViewInject(R.id.btnLogin)
	Button loginButton;

	@ViewInject(R.id.btnVisiblePassword)
	ImageView passwordToggleIcon;

	String phoneNumber;
	Handler handler;
	String password;  //新密码
	String acTag;
	/**
	 * A tap while this is true reveals the text and sets it false; a tap while false masks the
	 * text again and sets it true.
	 */
	private boolean passwordVisible = true;
	private String securityCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_step_two);
		subTag="设定新密码界面";
		init();
	}

	@Override
	protected void initData() {
		// Built with this activity as its Callback, so messages sent to this handler are routed to
		// handleMessage below.
		handler = new Handler(this);

		Intent intent = getIntent();
		acTag = intent.getStringExtra("acTag");
		phoneNumber = intent.getStringExtra("phoneNumber");
		securityCode = intent.getStringExtra("securityCode");
		String username = intent.getStringExtra("username");
		// A missing or empty username extra shows a placeholder instead of a blank nickname.
		if (TextUtils.isEmpty(username)) {
			usernameText.setText("未设置");
		}else {
			usernameText.setText(username);
		}
	}

	@Override
	protected void initListener() {
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.buttonReturn:
				finish();
				break;
			case R.id.btnVisiblePassword:
				if (passwordVisible) {
					passwordVisible = false;
					passwordToggleIcon.setImageResource(R.drawable.ic_pwd_visiable);
					passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					// Puts the cursor back at the end of the text after the transformation is
					// swapped.
					passwordEdit.setSelection(passwordEdit.getText().length());
				} else {
					passwordVisible = true;
					passwordToggleIcon.setImageResource(R.drawable.ic_pwd_hide);
					passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					passwordEdit.setSelection(passwordEdit.getText().length());
				}
				break;
			case R.id.btnLogin:
				// Trimmed, so leading and trailing spaces never become part of the new password.
				password = passwordEdit.getText().toString().trim();
				if (InputValidator.validateNewPassword(context, password)) {
					// The code only comes from the intent, so if the earlier step passed none, the
					// user is prompted and no request is sent.
					if (TextUtils.isEmpty(securityCode)) {
						showShortToast("请输入验证码");
						return;
					}
					NetworkUserAccount.getTimestamp().resetPassword(phoneNumber, securityCode, password,
							new SetNewPwdCallback(this, this));
				}
				break;
			default:
				break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			// obj is a DtoResult or null; null and code 100 both show the busy toast, codes 4, 18
			// and 2 show the same text, 22 shows a credentials message, and 0 shows nothing.
			case 98: // 请求失败
				DtoResult dtoResult = (DtoResult) msg.obj;

				if (dtoResult != null) {
					if (dtoResult.errcode.equals("100")) {
						DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
					} else if (dtoResult.errcode.equals("4")) {

						DialogUtils2.showLongToast(context, "修改成功，请使用手机号直接登录");

					} else if (dtoResult.errcode.equals("18")
							|| dtoResult.errcode.equals("2")) {

						DialogUtils2.showLongToast(context, "修改成功，请使用手机号直接登录");

					} else if (dtoResult.errcode.equals("22")) {
						showShortToast("用户名或密码错误");
					} else if (!dtoResult.errcode.equals("0")) {
						DialogUtils2.showLongToast(context, dtoResult.errmsg);
					}

				} else {
					DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
				}

				break;
			case 99: // 登录成功
				// pendingIntent is the static field shared with LoginActivity; it is cleared after
				// starting so it is opened only once, and then every activity is closed.
				if (LoginActivity.pendingIntent != null) {
					try {
						LoginActivity.pendingIntent.putExtra("acTag", "设定新密码界面");
						startActivity(LoginActivity.pendingIntent);
						LoginActivity.pendingIntent = null;

						BaseApplication.exitAllActivities();
					} catch (Exception e) {
						MobclickAgent.reportError(context, "TAG=设定新密码界面 MSG_WHAT_LOGIN_SUCCESS " + e);
					}
				}else {
					finish();
				}
				break;
			default:
				break;
		}
		// Returning false lets the Handler run its own handleMessage as well, which does nothing
		// for a plain Handler like this one.
		return false;
	}

}
