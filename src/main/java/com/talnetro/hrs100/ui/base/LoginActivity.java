/*
 * Sign-in screen that logs in with a saved or typed phone and password, or with a saved
 * third-party openid, and adds an SMS-code step for numbers the server reports as unverified.
 * initData reads saved credentials and may schedule an automatic login one second later. Login
 * requests go through WeChatLoginManager with this activity's Handler, so results arrive in
 * handleMessage as 98 (failure, carrying a DtoResult) or 99 (success). loginStep holds the
 * two-stage state: at 0, confirm sends phone and password; at 1, it sends the typed code through
 * checkRegisterCode. Any edit to the username or password resets loginStep to 0. An SMS receiver
 * is registered from onStart to onStop, and a countdown timer limits how often a code can be
 * requested.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.HardwareStateCheck;
import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.SmsCodeCountDownTimer;
import com.talnetro.hrs100.dialog.WeChatLoginUtils;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.receive.VerifySMSReceiver;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatLoginManager;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import org.xutils.view.annotation.ViewInject;

public class LoginActivity extends BaseActivity implements Handler.Callback {
	@ViewInject(R.id.editUserName)
	EditText usernameEdit; //手机号id
	@ViewInject(R.id.editPassword)
	EditText passwordEdit; //登录密码

	@ViewInject(R.id.relativeVerification)
	RelativeLayout verificationLayout; //验证码布局
	@ViewInject(R.id.editSecurityCode)
	EditText securityCodeEdit; //验证码edittext
	@ViewInject(R.id.btnSendAgain)
	Button sendAgainButton; //发送验证码


	@ViewInject(R.id.btnVisiblePassword)
	ImageView passwordToggleIcon;
	@ViewInject(R.id.textPrompt)
	TextView promptText;
	@ViewInject(R.id.buttonReturn)
	ImageView returnButton;
	@ViewInject(R.id.btnConfirm)
	Button confirmButton;

	String phone;
	String password;

	Handler handler;

	private String deviceId;
	private SmsCodeCountDownTimer countDownTimer;
	private String securityCode;  //验证码
	private VerifySMSReceiver smsReceiver;
	/**
	 * Shared across activities: when a login succeeds, this screen and FindPwdSetNewPwdActivity
	 * open it and then set it back to null.
	 */
	public static Intent pendingIntent;
	String savedAccount;
	int savedAccountType;
	private String acTag;
	/**
	 * Taken from the intent; only when true is pendingIntent opened after a successful login.
	 */
	private boolean needJump = false;

	//登录步骤，0为账号密码登录，1为校验验证码登录
	int loginStep = 0;
	private boolean passwordVisible = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		subTag="登录页面";
		init();
	}

	@Override
	protected void initData() {
		loginStep = 0;
		verificationLayout.setVisibility(View.GONE);

		deviceId = ClipboardUtils.getImei(context);
		handler = new Handler(this);

		// Created here, after the view fields are bound because it takes the code field, and
		// before onStart registers it.
		smsReceiver = new VerifySMSReceiver(securityCodeEdit);

		// isAutoLogin defaults to true when the extra is absent, so auto-login is on unless a
		// caller turns it off.
		Intent intent = getIntent();
		// 是否自动登录
		boolean isAutoLogin = intent.getBooleanExtra("isAutoLogin", true);
		// 登录成功后是否跳转
		needJump = intent.getBooleanExtra("needJump", false);

		acTag = intent.getStringExtra("acTag");
		// The return button is hidden only when the tag matches the start-page tag; any other tag,
		// including none, shows it.
		if (!TextUtils.isEmpty(acTag) && TextUtils.equals(acTag, "开始页面")) {
			returnButton.setVisibility(View.GONE);
		} else {
			returnButton.setVisibility(View.VISIBLE);
		}

		//保存的手机号
		phone = BaseApplication.appPreferences.getUsername();
		//保存密码
		password = BaseApplication.appPreferences.getLoginPwd();

		//第三方账号
		savedAccount = BaseApplication.appPreferences.getOpenid();
		//第三方类型
		savedAccountType = BaseApplication.appPreferences.getThirdType();
		
		if (!TextUtils.isEmpty(phone)) usernameEdit.setText(phone);

		// Without both a saved phone and a saved password, only the third-party path is tried. It
		// needs a non-empty openid, a non-zero type and auto-login enabled. The method returns
		// either way, so the password auto-login below never runs.
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
			if (!TextUtils.isEmpty(savedAccount) && savedAccountType != 0 && isAutoLogin) {
				if (HardwareStateCheck.isConnectInternet(context)) {
					// 延迟1s登录
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							// Phone and password are blank here; only the saved openid and its
							// type identify the account.
							WeChatLoginManager.getInstance().login("", "", "", savedAccount, savedAccountType,
									context, handler, isAutoLogin, false);
						}
					}, 1000);
				} else {
					DialogUtils2.showShortToast(context, "您的网络出错了，请检查网络连接");
				}
			}
			return;
		}

		// Reached only when both a phone and a password are saved; the saved password is put back
		// into the field.
		passwordEdit.setText(password);

		if (isAutoLogin) {
			if (HardwareStateCheck.isConnectInternet(context)) {
				// 延迟1s登录
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// A third-party type of 0 with blank openid marks a plain
						// phone-and-password login.
						WeChatLoginManager.getInstance().login(phone, password, "", "", 0, context, handler, isAutoLogin, false);
					}
				}, 1000);
			} else {
				DialogUtils2.showShortToast(context, "您的网络出错了，请检查网络连接");
			}
		}
	}
	@Override
	protected void initListener() {
		LoginTextWatcher loginTextWatcher = new LoginTextWatcher();
		usernameEdit.addTextChangedListener(loginTextWatcher);
		passwordEdit.addTextChangedListener(loginTextWatcher);
	}
	
	/**
	 * A single instance watches both fields, so editing either one resets the verification step.
	 */
	private class LoginTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			//如果用户名和密码有改变则重置登录步骤
			loginStep = 0;
			//隐藏验证码布局
			verificationLayout.setVisibility(View.GONE);
			// Marking the timer finished lets requestVerificationCode send a fresh code right
			// away, even before the 60 seconds run out.
			if (countDownTimer != null) countDownTimer.finished = true;
			
			promptText.setText("");
			if (TextUtils.isEmpty(usernameEdit.getText().toString().trim())
					|| TextUtils.isEmpty(passwordEdit.getText().toString().trim())) {
				// The background only reflects whether both fields have text; btnConfirm still
				// runs its own empty checks when clicked.
				confirmButton.setBackgroundResource(R.drawable.btn_green_circle_background_can_not_select);
			} else {
				confirmButton.setBackgroundResource(R.drawable.dot_circle_background_blue);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.buttonReturn:
				onBackPressed();
				break;
			case R.id.btnSendAgain:
				String number = usernameEdit.getText().toString().trim();
				if (TextUtils.isEmpty(number)) {
					showShortToast("请输入正确的手机号码");
					return;
				}
				requestVerificationCode(number);
				break;
			case R.id.buttonTips:
				startActivity(new Intent(context, BaseWebViewActivity.class)
						.putExtra("url", WebUrls.questionIndexUrl)
						.putExtra("title", "遇到问题"));
				break;
			case R.id.btnVisiblePassword:
				if (passwordVisible) {
					passwordVisible = false;
					passwordToggleIcon.setImageResource(R.drawable.ic_pwd_visiable);
					passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					passwordEdit.setSelection(passwordEdit.getText().length());
				} else {
					passwordVisible = true;
					passwordToggleIcon.setImageResource(R.drawable.ic_pwd_hide);
					passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					passwordEdit.setSelection(passwordEdit.getText().length());
				}
				break;
			case R.id.btnForgetPwd:
				startActivity(new Intent(context, FindPwdSendSMSActivity.class));
				break;
			case R.id.btnRegister:
				if (TextUtils.equals(acTag, "注册页面")) {
					finish();
					return;
				}
				startActivity(new Intent(context, RegisterActivity.class).putExtra("acTag", "登录页面"));
				break;
			case R.id.btnConfirm:
				phone = usernameEdit.getText().toString().trim();
				password = passwordEdit.getText().toString().trim();
				// The code is read on every confirm but only used when loginStep is 1.
				securityCode = securityCodeEdit.getText().toString().trim();

				if (TextUtils.isEmpty(phone)) {
					DialogUtils2.showShortToast(context, "请输入" + getString(R.string.text_phone_email));
					return;
				}
				if (TextUtils.isEmpty(password)) {
					DialogUtils2.showShortToast(context, "请输入密码");
					return;
				}

				boolean isNetworkConnected = HardwareStateCheck.isConnectInternet(context);

				if (isNetworkConnected) {
					// Any loginStep other than 0 or 1 makes confirm do nothing.
					if (loginStep == 0) {
						WeChatLoginManager.getInstance().login(phone, password, "", "", 0, context, handler, true, false);
					}else if (loginStep == 1) {
						verifyAndLogin();
					}
				}else {
					DialogUtils2.showShortToast(context, "您的网络出错了，请检查网络连接");
				}
				break;
			case R.id.btnWeChatLogin:
				WeChatLoginUtils.loginWithWeChat(LoginActivity.this);
				break;
			case R.id.buttonMessageLogin:
				// Started for a result so onActivityResult can close this screen when that screen
				// reports success.
				startActivityForResult(new Intent(context, MessageLoginActivity.class)
						.putExtra("acTag", acTag)
						.putExtra("needJump", needJump), 0x13);
				break;
		}
	}

	private void verifyAndLogin(){
		// Uses the phone and code read on the last confirm click; an empty code stops here without
		// a request.
		if (TextUtils.isEmpty(securityCode)) {
			showShortToast("请输入验证码");
			return;
		}
		NetworkUserAccount.getTimestamp().checkRegisterCode(phone, deviceId, securityCode, new LoginBindCallback(LoginActivity.this, context));
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Resets the verification state after the default back handling.
		verificationLayout.setVisibility(View.GONE);
		loginStep = 0;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 98: // 请求失败
				DtoResult dtoResult = (DtoResult) msg.obj;
				MLog.i("LoginActivity", " onFailureResult dtoResult = " + dtoResult);
				if (dtoResult != null) {
					// Code 4 means the number is not registered and is shown inline rather than as
					// a toast; code 0 shows nothing.
					if (dtoResult.errcode.equals("4")) {
						//未注册
						promptText.setText("该手机号码未注册");
					}else if (dtoResult.errcode.equals("18")
							|| dtoResult.errcode.equals("2")) {

						if (StringUtils.isPhoneNumber(phone)) {
							// Masks the middle digits, e.g. "13812345678" becomes "1381****678";
							// substring(8, 11) needs at least 11 characters.
							String phoneNumberString = phone.substring(0, 4) + "****" + phone.substring(8, 11);
							promptText.setText("检测到“" + phoneNumberString + "”未验证\n验证码已发送，请查收");
							// Sends the code for the masked number, which also starts the resend
							// countdown.
							requestVerificationCode(phone);
						}else {
							promptText.setText("请您使用手机号码进行登录或注册");
						}
					} else if (dtoResult.errcode.equals("22")) {
						promptText.setText("账户或密码错误");
					} else if (dtoResult.errcode.equals("100")) {
						DialogUtils2.showLongToast(context,"服务器繁忙，请稍候重试");
					} else if (!dtoResult.errcode.equals("0")) {
						DialogUtils2.showLongToast(context, dtoResult.errmsg);
					}

				} else {
					DialogUtils2.showLongToast(context,"服务器繁忙，请稍候重试");
				}

				break;
			case 99: // 登录成功
				// Both conditions must hold; otherwise the screen just finishes and pendingIntent
				// is left as it was.
				if (needJump && pendingIntent != null) {
					try {
						pendingIntent.putExtra("acTag", "登录页面");
						startActivity(pendingIntent);
						pendingIntent = null;
						BaseApplication.exitAllActivities();
					} catch (Exception e) {
						MLog.e("LoginActivity", " handleMessage"+e.toString());
						MobclickAgent.reportError(context, "TAG=登录页面 MSG_WHAT_LOGIN_SUCCESS " + e);
					}
				}else {
					finish();
				}
				break;
		}
		return false;
	}

	/**
	 * 请求验证码
	 */
	private void requestVerificationCode(String phone) {
		// With no timer, a code is sent at once. With a timer still running and not finished,
		// nothing is sent, so repeated taps during the countdown are ignored.
		if (countDownTimer == null) {
			sendVerificationCode(phone, NetworkUserAccount.TYPE_1);
		}else {
			if (countDownTimer.finished) {
				// The old timer is cancelled and dropped before sendVerificationCode creates a new
				// one.
				countDownTimer.cancel();
				countDownTimer = null;
				sendVerificationCode(phone, NetworkUserAccount.TYPE_1);
			}
		}
	}

	/**
	 * 发送验证码并开始计时
	 */
	private void sendVerificationCode(String phone, int type) {
		// 60 000 ms in 1 000 ms ticks drives sendAgainButton; the timer starts before the request,
		// so it runs even if sending fails.
		countDownTimer = new SmsCodeCountDownTimer(60 * 1000, 1000, sendAgainButton, getResources());
		countDownTimer.start();
		NetworkUserAccount.getTimestamp().sendVerifyCode(type, phone, new CaptchaShownCallback(this, context));
	}

	@Override
	protected void onStart() {
		//注册短信广播
		IntentFilter intentFilter = new IntentFilter();
		// The platform's incoming-SMS broadcast action, so smsReceiver only hears while the
		// activity is started.
		intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		registerReceiver(smsReceiver, intentFilter);
		super.onStart();
	}

	@Override
	protected void onStop() {
		//注销短信监听者
		unregisterReceiver(smsReceiver);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			// Stops the countdown so it no longer ticks against this activity's button after
			// destroy.
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK. requestCode is not checked, so any screen started for a result
		// that returns OK closes this one.
		if (resultCode == -1) {
			finish();
		}
	}
}
