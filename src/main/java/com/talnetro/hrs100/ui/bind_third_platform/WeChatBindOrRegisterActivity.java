/*
 * Lets a WeChat-authorized user enter a phone number and SMS code to register a new account or log
 * in, and then binds the WeChat openid to that account. bindMode picks what the next and resend
 * buttons do. In mode 0 the phone is first checked through IsRegisterCallback, mode 1 registers
 * through RegisterResultCallback, and mode 2 logs in with the code through WeChatLoginManager.
 * Login and bind results come back to handleMessage through the Handler, which retries, requests a
 * code, shows an error or ends in navigateAfterBind. Code requests pass a 60-second countdown
 * gate, and a receiver holding codeInput listens for incoming SMS between onStart and onStop.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.dialog.SmsCodeCountDownTimer;
import com.talnetro.hrs100.dto.DtoLoginInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityOpenIdInfo;
import com.talnetro.hrs100.entity.EntityWeChatUserInfo;
import com.talnetro.hrs100.network.GeneralNetwork;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.receive.VerifySMSReceiver;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;
import com.talnetro.hrs100.ui.base.LoginActivity;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * 微信授权后,通过手机号验证码注册或登录并绑定微信
 */
public class WeChatBindOrRegisterActivity extends BaseActivity implements android.os.Handler.Callback{

    @ViewInject(R.id.editPhone)
    EditText phoneInput;
    @ViewInject(R.id.editSecurityCode)
    EditText codeInput;
    @ViewInject(R.id.relativeVerification)
    RelativeLayout verificationLayout;
    @ViewInject(R.id.buttonNext)
    Button nextButton;
    @ViewInject(R.id.btnSendAgain)
    Button sendAgainButton;
    @ViewInject(R.id.textPrompt)
    TextView promptText;

    EntityWeChatUserInfo wechatUserInfo;
    int bindMode;   //0查询是否已注册 1注册 2登录
    private String deviceId;
    /**
     * Non-null while a code request is gated; requestSmsCode sends again only once the timer's
     * finished flag is set.
     */
    private SmsCodeCountDownTimer smsCountDown;
    private VerifySMSReceiver smsReceiver;

    Handler handler;
    private String openId;
    String phoneNumber, verifyCode;
    /**
     * A two-second timer with one-second ticks, started on each error-4 retry in handleMessage.
     */
    CountDownTimer resendTimer;
    boolean isRegisterFlow;
    /**
     * Counts the automatic retries made for error code 4: after three retries, the fourth such
     * error shows the not-registered prompt.
     */
    long failedQueryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_bind_or_register);
        subTag = "微信绑定或注册页面";
        init();
    }

    @Override
    protected void initData() {
        deviceId = ClipboardUtils.getImei(context);
        handler = new Handler(this);
        // Built before the wechatUserInfo check, so onStart and onStop have a receiver to register
        // and unregister even when the screen closes early.
        smsReceiver = new VerifySMSReceiver(codeInput);

        Intent intent = getIntent();
        bindMode = 0;
        wechatUserInfo = (EntityWeChatUserInfo)intent.getSerializableExtra("entity1");
        if(wechatUserInfo == null) {
            DialogUtils2.showShortToast(context, "获取信息有误,请稍后重试");
            finish();
        } else {
            openId = wechatUserInfo.openid;
            resendTimer = new CodeCountDownTimer(this, 2000, 1000);
        }
    }

    @Override
    protected void initListener() {
        PhoneTextWatcher watcher = new PhoneTextWatcher();
        phoneInput.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.buttonTips:
                intent = new Intent(context, BaseWebViewActivity.class).putExtra("url", WebUrls.questionIndexUrl).putExtra("title", "遇到问题");
                startActivity(intent);
                break;
            case R.id.btnSendAgain:
                String resender = phoneInput.getText().toString().trim();
                if (InputValidator.validatePhone(context, false, resender)) {
                    // Mode 0 repeats the registration check, mode 1 requests a TYPE_1 code and
                    // mode 2 a TYPE_3 code; any other mode does nothing.
                    if (bindMode == 0) {
                        sendSmsCode(resender);
                    } else if (bindMode == 1) {
                        requestSmsCode(resender, NetworkUserAccount.TYPE_1);
                    } else if (bindMode == 2) {
                        requestSmsCode(resender, NetworkUserAccount.TYPE_3);
                    }
                }
                break;
            case R.id.buttonNext:
                phoneNumber = phoneInput.getText().toString().trim();
                verifyCode = codeInput.getText().toString().trim();
                if(InputValidator.validatePhone(context, false, phoneNumber)) {
                    // Any mode other than 0 and 1 logs in with the code and an empty password, and
                    // the result arrives as a handler message.
                    if(bindMode == 0) {
                        sendSmsCode(phoneNumber);
                    } else if (bindMode == 1) {
                        verifyAndBind(phoneNumber,verifyCode);
                    } else {
                        WeChatLoginManager.getInstance().login(phoneNumber,"",verifyCode,"",0,context,handler, false,false);
                    }
                }
                break;
        }
    }

    private void verifyAndBind(String phone, String verifyCode) {
        // deviceId is sent along with the registration request.
        NetworkUserAccount.getTimestamp().registerUser(phone, verifyCode, deviceId, new RegisterResultCallback(this, context, phone));
    }

    private void sendSmsCode(String phone) {
        GeneralNetwork.getTimestamp().isRegistered(phone, new IsRegisterCallback(this, context, phone));
    }

    void requestSmsCode(String phoneNumber, int type) {
        // A second request while the countdown runs is dropped without notice; PhoneTextWatcher
        // sets finished whenever the phone number changes, so a new number can get a code at once.
        if(smsCountDown == null) {
            startCountdownAndRequest(phoneNumber, type);
        } else if(smsCountDown.finished) {
            // The old timer is cancelled before it is replaced, so two timers never both update
            // sendAgainButton.
            smsCountDown.cancel();
            smsCountDown = null;
            startCountdownAndRequest(phoneNumber, type);
        }
    }

    private void startCountdownAndRequest(String phoneNumber, int type) {
        // The countdown starts before the request is sent, so even a failed send blocks resending
        // for up to 60 seconds unless the phone number is edited.
        smsCountDown = new SmsCodeCountDownTimer(60000, 1000, sendAgainButton, getResources());
        smsCountDown.start();
        NetworkUserAccount.getTimestamp().sendVerifyCode(type, phoneNumber, new SendCodeCallback(this, context));
    }

    @Override
    protected void onStart() {
        // The receiver is registered here and removed in onStop, so incoming SMS are watched only
        // while the screen is visible.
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
        // Cancelling stops further ticks that would update sendAgainButton after the activity is
        // gone.
        if (smsCountDown != null) {
            smsCountDown.cancel();
            smsCountDown = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 99:
                DtoLoginInfo dto = (DtoLoginInfo)msg.obj;
                // An account with no bound openids gets this WeChat identity bound straight away.
                if(dto == null || ListUtils.isEmpty(dto.openIdList)) {
                    WeChatLoginManager.getInstance().bindWeChat(handler, wechatUserInfo, false);
                } else {
                    boolean matched = false;
                    for(EntityOpenIdInfo info : dto.openIdList) {
                        if (TextUtils.equals(info.openId, openId)) {
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        navigateAfterBind();
                    } else {
                        DialogUtils2.showMessageDialog(context, "绑定提示", "您已绑定过微信账号,是否更换绑定关系", "是", "否", new BindOrRegisterClickListener(this),new BindOrRegisterBackListener(this));
                    }
                }
                break;
            case 198:
                // Unlike WeChatBindActivity, both a successful and a failed bind continue without
                // a dialog or toast.
                navigateAfterBind();
                break;
            case 199:
                navigateAfterBind();
                break;
            case 98:
                DtoResult result = (DtoResult)msg.obj;
                if(result != null) {
                    // Error 4 triggers an automatic login retry with the same phone and code.
                    // Example: errors arriving with failedQueryCount at 0, 1 and 2 each retry, and
                    // the next error, with the count at 3, shows the not-registered prompt.
                    if (result.errcode.equals("4")) {
                        if(failedQueryCount > 2) {
                            promptText.setText("该手机号码未注册");
                        } else if(resendTimer != null) {
                            resendTimer.start();
                            failedQueryCount++;
                            WeChatLoginManager.getInstance().login(phoneNumber, "", verifyCode, "", 0, context, handler, false,false);
                        }
                    } else if (result.errcode.equals("18") || result.errcode.equals("2")) {
                        if (StringUtils.isPhoneNumber(phoneNumber)) {
                            requestSmsCode(phoneNumber, NetworkUserAccount.TYPE_1);
                        } else {
                            promptText.setText("请您使用手机号码进行注册");
                        }
                    } else if (result.errcode.equals("22")) {
                        //密码错误
                        if (StringUtils.isPhoneNumber(phoneNumber)) {
                            promptText.setText("手机号或密码错误");
                        } else {
                            promptText.setText("用户名或密码错误");
                        }
                    } else if (result.errcode.equals("100")) {
                        DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
                    } else if (!result.errcode.equals("0")) {
                        DialogUtils2.showLongToast(context, result.errmsg);
                    }
                } else {
                    // A missing result is reported as a busy server.
                    DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
                }
                break;
        }
        return false;
    }

    final void navigateAfterBind() {
        // A registration flow also sets the shared isNetworkAvailable flag before leaving.
        if(isRegisterFlow) {
            BaseApplication.isNetworkAvailable = true;
        }
        // Same hand-off as in WeChatBindActivity: the static pending intent takes priority and is
        // cleared once used.
        if(LoginActivity.pendingIntent != null) {
            startActivity(LoginActivity.pendingIntent);
            LoginActivity.pendingIntent = null;
        } else {
            startActivity(new Intent(context, EnterpriseIdentityChooseActivity.class));
        }
        BaseApplication.exitAllActivities();
    }

    private class PhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (smsCountDown != null) {
                // Editing the number lifts the resend gate without cancelling the timer;
                // requestSmsCode cancels it when the next code is requested.
                smsCountDown.finished = true;
            }
            promptText.setText("");
            String phoneNumber = phoneInput.getText().toString().trim();
            // Only the button background reacts; the click still validates the number itself.
            if(TextUtils.isEmpty(phoneNumber)) {
                nextButton.setBackgroundResource(R.drawable.btn_green_circle_background_can_not_select);
            } else {
                nextButton.setBackgroundResource(R.drawable.dot_circle_background_blue);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
