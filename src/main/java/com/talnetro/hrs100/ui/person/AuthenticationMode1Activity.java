/*
 * Real-name authentication by mobile number: the user enters name, ID card number, phone and an
 * SMS code. The code button checks the phone, starts a 60-second countdown and requests a code.
 * The submit button validates all four fields and sends them with AuthenticationMode1Callback. An
 * SMS receiver built in initData is registered in onStart and unregistered in onStop, so it can
 * fill the code field while the screen is visible.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.SmsCodeCountDownTimer;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.receive.VerifySMSReceiver;
import com.umeng.analytics.MobclickAgent;

import org.xutils.view.annotation.ViewInject;

/**
 * 个人认证(缴费认证)页面
 *
 */
public class AuthenticationMode1Activity extends BaseActivity {

	@ViewInject(R.id.etMode1Name)
	private EditText nameEdit;
	@ViewInject(R.id.etMode1CardNumber)
	private EditText cardEdit;
	@ViewInject(R.id.etMode1PhoneNumber)
	private EditText phoneEdit;
	@ViewInject(R.id.etVerificationCode)
	private EditText codeEdit;
	@ViewInject(R.id.btnVerificationCode)
	private Button codeButton;
	@ViewInject(R.id.buttonTips)
	private Button tipsButton;

	private SmsCodeCountDownTimer countDownTimer;
	private VerifySMSReceiver smsReceiver;
	/**
	 * Set from the phone field on each code request and each submit; sendVerificationCode reads
	 * this value rather than the field.
	 */
	String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_not_authentication_mode1);

		subTag = "个人认证(缴费认证)页面";
		init();

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {
		smsReceiver = new VerifySMSReceiver(codeEdit);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.buttonReturn:
			finish();
			break;
		case R.id.buttonTips:
			// Dials BaseApplication.userPhone through the dialer; any failure is logged, shown as
			// a toast and reported instead of crashing.
			try {
				// 启动拨号
				Intent callPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BaseApplication.userPhone));
				startActivity(callPhone);
			} catch (Exception e) {
				MLog.i("RegisterActivity", "onClick e = " + e);
				DialogUtils2.showShortToast(context, "未获取到客服电话,请稍后重试!");
				MobclickAgent.reportError(context, "TAG=个人认证(缴费认证)页面 buttonTips " + e);
			}
			break;
		case R.id.btnVerificationCode:
			phoneNumber = phoneEdit.getText().toString().trim();
			if (!StringUtils.isPhoneNumber(phoneNumber)) {
				DialogUtils2.showShortToast(context, "请输入正确的手机号码");
			} else {
				// While a countdown is still running, further taps are ignored. Once it has
				// finished, it is cancelled, dropped and replaced by a new one along with a new
				// request.
				if (countDownTimer == null) {
					sendVerificationCode();
				} else if (countDownTimer.finished) {
					countDownTimer.cancel();
					countDownTimer = null;
					sendVerificationCode();
				}
			}
			break;
		case R.id.btnNextStep:
			submitAuthentication();
			break;
		default:
			break;
		}
	}

	// 发送验证码
	private void sendVerificationCode() {
		// 60000 ms in 1000 ms ticks gives 60 ticks on codeButton before another code can be
		// requested.
		countDownTimer = new SmsCodeCountDownTimer(60000, 1000, codeButton, getResources());
		countDownTimer.start();
		// 验证码提示
		tipsButton.setVisibility(View.VISIBLE);
		NetworkUserAccount.getTimestamp().sendVerifyCode(NetworkUserAccount.TYPE_6, phoneNumber,
				new SendCodeCallback(this, context));

	}

	// 提交验证信息
	private void submitAuthentication() {
		String name = nameEdit.getText().toString().trim();
		String idcard = cardEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		phoneNumber = phoneEdit.getText().toString().trim();
		// Checks run in order and only the first failure is shown as a toast; for example, a valid
		// name with a bad ID card never reaches the phone check.
		if (TextUtils.isEmpty(name)) {
			DialogUtils2.showShortToast(context, "请输入姓名");
		} else if (!StringUtils.isIdCardNumber(idcard)) {
			DialogUtils2.showShortToast(context, "请输入正确身份证号");
		} else if (!StringUtils.isPhoneNumber(phoneNumber)) {
			DialogUtils2.showShortToast(context, "请输入正确的手机号码");
		} else if (TextUtils.isEmpty(code)) {
			DialogUtils2.showShortToast(context, "请输入验证码");
		} else {
			NetworkUserAccount.getTimestamp().authenticateByMobile(name, phoneNumber, idcard, code,
					new AuthenticationMode1Callback(this, this, name, idcard));
		}
	}

	/**
	 * 对短信接收进行监听
	 */
	@Override
	protected void onStart() {
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		// smsReceiver must already exist here, so initData has to run before the first onStart.
		registerReceiver(smsReceiver, localIntentFilter);
		super.onStart();
	}

	@Override
	protected void onStop() {
		unregisterReceiver(smsReceiver);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Stops a running countdown so that it no longer updates codeButton after the screen is
		// gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}

}
