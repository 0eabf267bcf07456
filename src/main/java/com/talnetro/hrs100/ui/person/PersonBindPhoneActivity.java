/*
 * Lets the user bind a new mobile number: it shows the number bound now, sends an SMS code to the
 * number typed in, and submits number and code together for validation. The current number comes
 * from the "phoneNumber" intent extra or else from the cached user info. Both buttons read and
 * check the phone field anew on every tap, and the send button is held back by a 60-second
 * countdown, which onDestroy cancels. Results go to callback objects that receive this activity.
 */
package com.talnetro.hrs100.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.SmsCodeCountDownTimer;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.storage.UserInfoCache;

import org.xutils.view.annotation.ViewInject;

/**
 * 绑定(更换)手机号页面
 */
public class PersonBindPhoneActivity extends BaseActivity {

    @ViewInject(R.id.textPhoneTips)
    private TextView phoneTipsText;
    @ViewInject(R.id.editPhone)
    private EditText phoneEdit;
    @ViewInject(R.id.editSecurityCode)
    private EditText codeEdit;
    @ViewInject(R.id.btnSendAgain)
    private Button sendCodeButton;

    EntityUserInfo userInfo;
    /** 新绑定的手机号 */
    String phone;
    private SmsCodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_bind_phone);
        subTag = "绑定手机页面";
        init();
    }

    @Override
    protected void initData() {
        userInfo = UserInfoCache.getInstance().getUserInfo();
        // With nothing cached, an empty entity keeps the userInfo.mobilePhone read below from
        // hitting null; the tip then shows the "not bound" text unless the intent gave a number.
        if (userInfo == null) {
            userInfo = new EntityUserInfo();
        }
        String oldPhone = getIntent().getStringExtra("phoneNumber");
        if (TextUtils.isEmpty(oldPhone)) {
            oldPhone = userInfo.mobilePhone;
        }
        phoneTipsText.setText(TextUtils.isEmpty(oldPhone) ? "您还未绑定手机号" : "当前绑定的手机号：" + oldPhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnSendAgain:
                phone = phoneEdit.getText().toString().trim();
                // The number is checked before the countdown state, so an invalid number shows a
                // toast and never starts the timer or a request.
                if (!StringUtils.isPhoneNumber(phone)) {
                    showShortToast("请输入正确的手机号码");
                } else if (countDownTimer == null || countDownTimer.finished) {
                    countDownTimer = new SmsCodeCountDownTimer(60000, 1000, sendCodeButton, getResources());
                    countDownTimer.start();
                    NetworkUserAccount.getTimestamp().sendVerifyCode(NetworkUserAccount.TYPE_2, phone, new PersonSendCodeCallback(this, context));
                }
                break;
            case R.id.btnSubmit:
                phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                // Number is checked first, then code, so with both wrong only the phone toast
                // shows.
                if (!StringUtils.isPhoneNumber(phone)) {
                    showShortToast("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    showShortToast("请输入验证码");
                } else {
                    // Phone comes before code here, the reverse of validateEmail's order.
                    NetworkUserAccount.getTimestamp().validateMobile(phone, code, new PersonBindPhoneCallback(this, this));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
