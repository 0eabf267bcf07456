/*
 * Shows a form for a contact person's name and an optional mobile number with its SMS verification
 * code. It then either submits them in a DtoCompanyAuthInfo or, when every field is blank, skips
 * ahead to the authentication page. The send-again button starts a 60-second countdown and asks
 * the server for a code. A new request goes out only when no countdown exists or the previous one
 * has finished. An SMS receiver built around the code field is registered in onStart and removed
 * in onStop, and the countdown is cancelled in onDestroy.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.ActivityEventManager;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.dialog.SmsCodeCountDownTimer;
import com.talnetro.hrs100.dto.DtoCompanyAuthInfo;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.receive.VerifySMSReceiver;

import org.xutils.view.annotation.ViewInject;

public class EnterpriseLegalPersonInfoActivity extends BaseActivity {

	@ViewInject(R.id.btnSendAgain) Button sendAgainButton;
	@ViewInject(R.id.editContactName) EditText contactNameEdit;
	@ViewInject(R.id.editContactPhone) EditText contactPhoneEdit;
	@ViewInject(R.id.editSecurityCode) EditText securityCodeEdit;

	private DtoCompanyAuthInfo authInfo;
	private VerifySMSReceiver smsReceiver;
	
	/**
	 * Read from the "orgID" extra; zero counts as missing, and initData then shows a toast and
	 * closes the page.
	 */
	private int orgId;
	
	/**短信验证码发送倒计时**/
	private SmsCodeCountDownTimer countDownTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise_legal_person_info);
		ButterKnife.bind(this);
		
		subTag = "企业证件信息页面";
		init();
	}

	@Override
	protected void initData() {
		// Registering here lets the skip path in submitAuthInfo close this page along with the
		// others through finishActivities().
		ActivityEventManager.getInstance().addActivity(this);
		
		orgId = getIntent().getIntExtra("orgID", 0);
		if(orgId==0){
			showShortToast("数据有误,请稍后重试!");
			finish();
			return;
		}else{
			// The receiver and the DTO are created only for a valid orgId; onStart and onStop
			// register and unregister this same receiver instance.
			smsReceiver = new VerifySMSReceiver(securityCodeEdit);
			authInfo = new DtoCompanyAuthInfo();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.buttonReturn:
			finish();
			break;
		case R.id.btnSubmit:
			submitAuthInfo();
			break;
		case R.id.btnSendAgain:
			String contactMobile = contactPhoneEdit.getText().toString().trim();
			// The phone is validated with the flag set to false before a code is requested, so
			// invalid input sends nothing.
			if(InputValidator.validatePhone(context, false,contactMobile)){
				resendCode(contactMobile);// 重新倒计时
			}
			break;
		}
	}
	
	private void resendCode(String mobile){
		// A null timer means no code has been requested on this page yet. While a countdown is
		// still running the tap is ignored. Once it has finished, the old timer is cancelled and
		// dropped before a new one starts.
		if(countDownTimer==null) {
			requestSmsCode(mobile, NetworkUserAccount.TYPE_11);
		}else{
			if(countDownTimer.finished){
				countDownTimer.cancel();
				countDownTimer = null;
				requestSmsCode(mobile, NetworkUserAccount.TYPE_11);
			}
		}
	}
	
	/**
	 * 获取短信验证码
	 * */
	private void requestSmsCode(String mobile,int verifyType){
		// 60 * 1000 ms in total with 1000 ms ticks gives 60 one-second steps on sendAgainButton;
		// the countdown starts before the request is sent.
		countDownTimer = new SmsCodeCountDownTimer(60 * 1000L, 1000L, sendAgainButton,getResources());
		countDownTimer.start();
		NetworkUserAccount.getTimestamp().sendVerifyCode(
				verifyType, mobile, 
				new SmsCodeSentCallback(this, context));
	}
	
	
	private void submitAuthInfo(){
		String contactName = contactNameEdit.getText().toString().trim();
		String contactPhone = contactPhoneEdit.getText().toString().trim();
		String smsCode = securityCodeEdit.getText().toString().trim();
		
		if(!InputValidator.validateRealName(context, true, contactName, "联系人")) return;
		authInfo.contactPerson = contactName;
		
		// The phone is optional. When filled in, it must validate and a code becomes required.
		// When blank, the code is set to an empty string.
		if(!TextUtils.isEmpty(contactPhone)){/**如果填写了手机号**/
			if(!InputValidator.validatePhone(context, true,contactPhone)){
				return;
			}
			authInfo.contactMobile =  contactPhone;
			
			if(TextUtils.isEmpty(smsCode)){
				showShortToast("请填写验证码!");
				return;
			}
			authInfo.verificationCode = smsCode;
		}else{
			authInfo.verificationCode = "";
		}
		
		authInfo.isChangeStatus = true;
		// When all three fields are blank, nothing is submitted. The cached home info's uthStatus
		// is set to 1, the settings fragment is flagged to reload, the authentication page opens
		// and finishActivities() is called.
		if(TextUtils.isEmpty(contactName) && TextUtils.isEmpty(contactPhone) && TextUtils.isEmpty(smsCode)){/**如果都没有填，那么等于跳过了**/
			if(BaseApplication.enterpriseHomeInfo!=null){
				BaseApplication.enterpriseHomeInfo.uthStatus = 1;
			}
			EnterpriseSettingFragment.needRefresh = true;
			startActivity(new Intent(context, EnterpriseAuthenticationActivity.class));
			ActivityEventManager.getInstance().finishActivities();
		}else{
			EnterpriseNetwork.getTimestamp().submitCompanyAuthInfo(authInfo,
					new LegalPersonAuthCallback(this, context));
		}
	}
	
	@Override
	protected void onStart() {
		// Listens for the SMS_RECEIVED broadcast only between onStart and onStop; the register and
		// unregister calls must stay paired.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		registerReceiver(smsReceiver, filter);
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		unregisterReceiver(smsReceiver);
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling keeps the countdown from updating sendAgainButton after the page is gone.
		if(countDownTimer!=null){
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}
}
