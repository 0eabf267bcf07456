/*
 * Shows the email address to verify, asks the server to send a code to it, and submits the code
 * the user types back. initData takes the address from the "email" intent extra, falls back to the
 * cached user info, and closes the screen when neither has one, so the click handlers can rely on
 * email being set. The send button starts a 60-second countdown before it sends the request, and
 * onDestroy cancels that countdown. Both requests hand their result to callback objects that
 * receive this activity.
 */
package com.talnetro.hrs100.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.SmsCodeCountDownTimer;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.storage.UserInfoCache;

import org.xutils.view.annotation.ViewInject;

/**
 * 验证邮箱页面：向邮箱发送验证码并校验
 */
public class PersonBindEmailActivity extends BaseActivity {

    @ViewInject(R.id.textEmail)
    private TextView emailText;
    @ViewInject(R.id.editSecurityCode)
    private EditText codeEdit;
    @ViewInject(R.id.btnSendAgain)
    private Button sendCodeButton;

    EntityUserInfo userInfo;
    String email;
    private SmsCodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_bind_email);
        subTag = "验证邮箱页面";
        init();
    }

    @Override
    protected void initData() {
        userInfo = UserInfoCache.getInstance().getUserInfo();
        email = getIntent().getStringExtra("email");
        // The intent extra wins over the cache; userInfo is null when nothing is cached, hence the
        // check before reading its email.
        if (TextUtils.isEmpty(email) && userInfo != null) {
            email = userInfo.email;
        }
        if (TextUtils.isEmpty(email)) {
            showShortToast("请先设置邮箱");
            // finish() does not end this method, so the return keeps setText from running with an
            // empty address.
            finish();
            return;
        }
        emailText.setText(email);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnSendAgain:
                // A new countdown and request start only when none has run yet or the last one has
                // finished, so taps during the 60 seconds (60000 ms, ticking every 1000 ms) send
                // nothing.
                if (countDownTimer == null || countDownTimer.finished) {
                    countDownTimer = new SmsCodeCountDownTimer(60000, 1000, sendCodeButton, getResources());
                    countDownTimer.start();
                    NetworkUserAccount.getTimestamp().sendVerifyCode(NetworkUserAccount.TYPE_4, email, new PersonBindEmailCodeCallback(this, context));
                }
                break;
            case R.id.btnSubmit:
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showShortToast("请输入验证码");
                } else {
                    // Here the code comes before the address, the reverse of validateMobile, which
                    // takes the phone first.
                    NetworkUserAccount.getTimestamp().validateEmail(code, email, new PersonBindEmailVerifyCallback(this, this));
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
