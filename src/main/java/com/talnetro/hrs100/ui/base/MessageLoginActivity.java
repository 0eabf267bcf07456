/*
 * Phone-plus-SMS-code login screen. The confirm button validates the number and code and hands
 * them to WeChatLoginManager with this activity's handler; handleMessage treats 98 as failure,
 * mapping server error codes to prompts or toasts, and 99 as success, either opening
 * LoginActivity's pending intent or finishing. Codes are requested through sendVerifyCode, which
 * starts a 60 second SmsCodeCountDownTimer on the resend button and skips further requests while
 * that timer's finished flag is false; the input watcher sets the flag on any edit. An SMS
 * receiver, handed the code field, is registered in onStart and unregistered in onStop.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.WebUrls;
import com.talnetro.hrs100.dialog.ClipboardUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.dialog.SmsCodeCountDownTimer;
import com.talnetro.hrs100.dialog.WeChatLoginUtils;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.network.NetworkUserAccount;
import com.talnetro.hrs100.receive.VerifySMSReceiver;
import com.talnetro.hrs100.ui.bind_third_platform.WeChatLoginManager;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import org.xutils.view.annotation.ViewInject;

/**
 * 短信登录
 */
public class MessageLoginActivity extends BaseActivity implements Handler.Callback {

  @ViewInject(R.id.editUserName)
  EditText userNameEdit;
  @ViewInject(R.id.editSecurityCode)
  EditText securityCodeEdit;
  @ViewInject(R.id.btnSendAgain)
  Button sendAgainButton;
  @ViewInject(R.id.textPrompt)
  TextView promptText;
  @ViewInject(R.id.btnConfirm)
  Button confirmButton;

  /**
   * Read from the "needJump" extra; only when true does a successful login start
   * LoginActivity.pendingIntent instead of just finishing.
   */
  private boolean needJump = false;
  private Handler handler;
  private String deviceId;
  /**
   * Null until the first request; afterwards holds the last countdown so sendVerifyCode can tell
   * whether a new request is allowed.
   */
  private SmsCodeCountDownTimer sendTimer;
  private VerifySMSReceiver smsReceiver;
  private String acTag;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_login);
    subTag = "短信登录页面";
    init();
  }

  @Override
  protected void initData() {
    deviceId = ClipboardUtils.getImei(context);
    // Built with this activity as its callback, so every message sent to this handler is delivered
    // to handleMessage.
    handler = new Handler(this);
    smsReceiver = new VerifySMSReceiver(securityCodeEdit);
    Intent intent = getIntent();
    needJump = intent.getBooleanExtra("needJump", false);
    acTag = intent.getStringExtra("acTag");
  }

  @Override
  protected void initListener() {
    // One watcher serves both fields because it re-reads both on each change to decide the confirm
    // button's background.
    LoginInputWatcher watcher = new LoginInputWatcher();
    userNameEdit.addTextChangedListener(watcher);
    securityCodeEdit.addTextChangedListener(watcher);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.buttonReturn:
        finish();
        break;
      case R.id.btnSendAgain: {
        String phone = userNameEdit.getText().toString().trim();
        // Sends with TYPE_3; the request goes out only if the number passes validation and
        // sendVerifyCode allows it.
        if (InputValidator.validatePhone(context, false, phone)) {
          sendVerifyCode(phone, NetworkUserAccount.TYPE_3);
        }
        break;
      }
      case R.id.buttonTips:
        startActivity(new Intent(context, BaseWebViewActivity.class)
            .putExtra("url", WebUrls.questionIndexUrl)
            .putExtra("title", "遇到问题"));
        break;
      case R.id.btnForgetPwd:
        startActivity(new Intent(context, FindPwdSendSMSActivity.class));
        break;
      case R.id.btnConfirm: {
        String phone = userNameEdit.getText().toString().trim();
        if (InputValidator.validatePhone(context, false, phone)) {
          String securityCode = securityCodeEdit.getText().toString().trim();
          if (TextUtils.isEmpty(securityCode)) {
            showShortToast("请输入验证码");
            return;
          }
          // handler is passed along to the login call; handleMessage below treats 98 as failure
          // and 99 as success.
          WeChatLoginManager.getInstance()
              .login(phone, "", securityCode, "", 0, context, handler, false, false);
        }
        break;
      }
      case R.id.btnWeChatLogin:
        // 微信登录
        WeChatLoginUtils.loginWithWeChat(this);
        break;
      case R.id.buttonLogin: // 立即登录
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 98:
        DtoResult dtoResult = (DtoResult) msg.obj;
        MLog.i("LoginActivity", " onFailureResult dtoResult = " + dtoResult);
        // A null result object is treated as a failed network request and falls through to the
        // generic busy toast.
        if (dtoResult != null) {
          String errorCode = dtoResult.errcode;
          if (errorCode.equals("4")) {// 该手机号码未注册
            promptText.setText("该手机号码未注册");
          } else if (errorCode.equals("18") || errorCode.equals("2")) {// 该账号未验证,发送验证码
            // 开始发送验证码
            String username = userNameEdit.getText().toString().trim();
            if (StringUtils.isPhoneNumber(username)) {
              // Masking assumes an 11-digit number: for example "12345678901" becomes
              // "1234****901", keeping characters 0-3 and 8-10.
              String phoneNumber =
                  username.substring(0, 4) + "****" + username.substring(8, 11);
              promptText
                  .setText("检测到“" + phoneNumber + "”未验证\n" + "验证码已发送，请查收");
              // TYPE_1 is used here, unlike the manual resend button, which uses TYPE_3.
              sendVerifyCode(username, NetworkUserAccount.TYPE_1);
            } else {
              promptText.setText("请您使用手机号码进行登录或注册");
            }
          } else if (errorCode.equals("22")) {// 帐户无效或密码错误
            promptText.setText("账户或密码错误");
          } else if (errorCode.equals("100")) {// 服务器繁忙,请稍后重试
            DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
          } else if (!errorCode.equals("0")) {
            DialogUtils2.showLongToast(context, dtoResult.errmsg);
          }
        } else {// 网络请求失败
          DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
        }
        break;
      case 99:
        // pendingIntent is a static on LoginActivity shared with other screens; RegisterActivity,
        // for example, sets it before opening the login. It is cleared after use, so it fires only
        // once.
        if (needJump && LoginActivity.pendingIntent != null) {// 有待跳转的页面
          try {
            LoginActivity.pendingIntent.putExtra("acTag", "短信登录页面");
            startActivity(LoginActivity.pendingIntent);
            LoginActivity.pendingIntent = null;
            BaseApplication.isNetworkAvailable = true;
            BaseApplication.exitAllActivities();
          } catch (Exception e) {
            MLog.e("LoginActivity", " handleMessage" + e.toString());
            MobclickAgent.reportError(context, "TAG=短信登录页面 MSG_WHAT_LOGIN_SUCCESS " + e);
          }
        } else {// 没有待跳转的页面
          finish();
        }
        break;
      default:
        break;
    }
    return false;
  }

  /**
   * 请求发送验证码
   */
  private void sendVerifyCode(String phone, int type) {
    // While a timer exists and its finished flag is still false, the call does nothing, so
    // repeated taps during the countdown send no request.
    if (sendTimer == null) {// 新的实例
      requestVerifyCode(phone, type);
    } else {
      if (sendTimer.finished) {// 关闭上一次请求产生的定时器
        sendTimer.cancel();
        sendTimer = null;
        requestVerifyCode(phone, type);
      }
    }
  }

  /**
   * 请求验证码
   */
  private void requestVerifyCode(String phone, int type) {
    // The timer runs 60 000 ms with a 1000 ms tick, giving 60 ticks, and is bound to the resend
    // button; it is created and started before the network request is made.
    sendTimer = new SmsCodeCountDownTimer(60 * 1000, 1000, sendAgainButton, getResources());
    sendTimer.start();
    NetworkUserAccount.getTimestamp()
        .sendVerifyCode(type, phone, new MessageLoginCallback(this, context));
  }

  @Override
  protected void onStart() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.provider.Telephony.SMS_RECEIVED");//只接收短信接收广播
    // The receiver is registered in onStart and removed in onStop, so it is only active while the
    // screen is started; the two calls must stay paired.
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
    // Cancels the countdown so it no longer ticks against the button after the activity is
    // destroyed.
    if (sendTimer != null) {
      sendTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * 登录界面输入框监听器
   */
  private class LoginInputWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Any edit marks the current countdown finished, which lets the next sendVerifyCode call
      // replace it even if 60 seconds have not passed.
      if (sendTimer != null) {
        sendTimer.finished = true;
      }
      promptText.setText("");
      // Both trimmed fields must be non-empty for the blue background; this only changes
      // appearance, and the click itself is validated in onClick.
      if (!TextUtils.isEmpty(userNameEdit.getText().toString().trim())
          && !TextUtils.isEmpty(securityCodeEdit.getText().toString().trim())) {
        confirmButton.setBackgroundResource(R.drawable.dot_circle_background_blue);
      } else {
        confirmButton.setBackgroundResource(R.drawable.btn_green_circle_background_can_not_select);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }
}
