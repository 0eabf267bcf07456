/*
 * Drives the first step of password recovery: the user enters a phone number and the SMS code sent
 * to it. A resend tap checks the number, starts a 60-second countdown on the resend button and
 * requests a code. The next tap checks both fields and sends them to validateCode, with
 * FindPwdNextCallback handling the reply. A VerifySMSReceiver bound to the code field is
 * registered in onStart and unregistered in onStop. A shared TextWatcher restyles the next button
 * while both fields are being edited.
 */
package com.talnetro.hrs100.ui.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.dialog.SmsCodeCountDownTimer;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.receive.VerifySMSReceiver;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * 找回密码界面
 *
 */
 public class FindPwdSendSMSActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.editPhone)
    private EditText editPhone; // 手机号
    @ViewInject(R.id.editSecurityCode)
    private EditText editSecurityCode;  // 验证码
    @ViewInject(R.id.btnSendAgain)
    private Button btnSendAgain; // 再次发送短信
    @ViewInject(R.id.buttonNext)
    private Button buttonNext; // 下一步按钮
    /**
     * Filled from the phone field on each resend or next tap. startCountdown reads it, so it must
     * be set before that call.
     */
    String phone;
    String securityCode;
    String lastInput;
    // 定义 CountDownTiemr 的对象
    private SmsCodeCountDownTimer countDownTimer;
    // 注册短信接收广播
    private VerifySMSReceiver smsReceiver;
    /**
     * Read from the "acTag" extra and stored; it is not read again in this class.
     */
    String acTag;// 来源标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd_step_one);
        subTag = "找回密码界面";
        init();
    }

    @Override
    protected void initData() {
        acTag = getIntent().getStringExtra("acTag");

        // Created here so that onStart, which runs after onCreate, has a receiver to register.
        smsReceiver = new VerifySMSReceiver(editSecurityCode);
    }

    @Override
    protected void initListener() {
        // One watcher is shared by both fields, so an edit in either one re-checks both.
        ButtonStateWatcher buttonStateWatcher = new ButtonStateWatcher();
        editPhone.addTextChangedListener(buttonStateWatcher);
        editSecurityCode.addTextChangedListener(buttonStateWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮
            case R.id.buttonReturn:
                finish();
                break;
            // 再次发送短信
            case R.id.btnSendAgain:
                phone = editPhone.getText().toString().trim();
                // A new code is requested only when no timer exists or the last one has finished.
                // A tap while the countdown is still running does nothing.
                if (InputValidator.validatePhone(context, false, phone)) {
                    // 判断计时器是否为空
                    if (countDownTimer == null) {
                        startCountdown();
                    } else {
                        // 判断计时是否结束
                        if (countDownTimer.finished) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                            startCountdown();
                        }
                    }
                }
                break;
            case R.id.buttonTips: //遇到问题
                startActivity(new Intent(context, BaseWebViewActivity.class)
                        .putExtra("url", WebUrls.questionIndexUrl).putExtra("title", "遇到问题"));
                break;
            // 下一步按钮
            case R.id.buttonNext:
                phone = editPhone.getText().toString().trim();
                securityCode = editSecurityCode.getText().toString().trim();
                if (InputValidator.validatePhone(context, false, phone)) {
                    if (TextUtils.isEmpty(securityCode)) {
                        showShortToast("请输入验证码");
                        return;
                    }
                    // An empty code stops here with a toast. Otherwise the phone and code go to
                    // the server, and FindPwdNextCallback receives the reply with this activity as
                    // both of its arguments.
                    NetworkUserAccount.getTimestamp().validateCode(phone, securityCode,
                                new FindPwdNextCallback(this, this));
                }
                break;
        }
    }

    /**
     * 计时器
     */
    private void startCountdown() {
        // 倒计时60s,每1s走一步
        countDownTimer = new SmsCodeCountDownTimer(60 * 1000L, 1000L, btnSendAgain, getResources());
        // 60 * 1000 ms with 1000 ms ticks gives 60 ticks on btnSendAgain. The timer starts before
        // the send request, so the button is blocked even if the request fails.
        countDownTimer.start();
        // 发送验证码
        NetworkUserAccount.getTimestamp().sendVerifyCode(NetworkUserAccount.TYPE_3, phone, new SmsSentCallback(this, context));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 跳出密码修改前验证界面
                case R.layout.activity_find_pwd_step_one:
                    finish();
                    break;
            }
        }
    }

    /**
     * 重新注册监听器
     */
    @Override
    protected void onStart() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Paired with the unregisterReceiver in onStop, so the receiver listens only while the
        // activity is visible.
        registerReceiver(smsReceiver, filter);
        super.onStart();
    }

    /**
     * 注销监听器
     */
    @Override
    protected void onStop() {
        unregisterReceiver(smsReceiver);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Stops the countdown so it no longer updates the button after the activity is gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 输入框文字变化监听器
     */
    class ButtonStateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 判断各个输入框是否添加内容，修改按钮的背景
            if (!TextUtils.isEmpty(editPhone.getText().toString().trim()) &&
                    !TextUtils.isEmpty(editSecurityCode.getText().toString().trim())) {
                buttonNext.setBackgroundResource(R.drawable.dot_circle_background_blue);
            } else {
                buttonNext.setBackgroundResource(R.drawable.btn_green_circle_background_can_not_select);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
