/*
 * Phone registration screen. "Next" validates the phone and SMS code and calls registerUser with a
 * RegisterCallback; codes are requested through sendVerifyCode, which always uses TYPE_1 and
 * reports to RegisterCodeCallback. handleMessage opens EnterpriseIdentityChooseActivity on 99, and
 * on 98 maps error codes to prompts, with up to three automatic login retries when the code is
 * "4". The phone, securityCode and password fields are shared state read by that retry path. The
 * "acTag" extra controls both the back arrow and where "already registered" leads.
 */
package com.talnetro.hrs100.ui.base;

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
import com.talnetro.hrs100.ui.enterprise.ManagerMainActivity;
import com.talnetro.hrs100.ui.other.BaseWebViewActivity;
import com.talnetro.hrs100.view.MyRelativeTitle;
import com.umeng.analytics.MobclickAgent;

import org.xutils.view.annotation.ViewInject;

public class RegisterActivity extends BaseActivity implements Handler.Callback {

  @ViewInject(R.id.relativeTitle)
  MyRelativeTitle titleBar;
  @ViewInject(R.id.editPhone)
  private EditText phoneEdit;
  @ViewInject(R.id.textPrompt)
  TextView promptText;
  @ViewInject(R.id.btnSendAgain)
  Button sendAgainButton;
  @ViewInject(R.id.editSecurityCode)
  EditText securityCodeEdit;
  @ViewInject(R.id.buttonNext)
  Button nextButton;
  @ViewInject(R.id.textViewAlreadyRegister)
  TextView alreadyRegisterText;

  String phone;
  String securityCode;
  String password;
  Handler handler;
  /**
   * Created in initData as a RegisterCountdownTimer of 2000 ms with a 1000 ms tick, and restarted
   * on each retry.
   */
  CountDownTimer retryTimer;
  /**
   * Counts automatic login retries after error "4"; it is never reset, so the limit holds for the
   * life of the activity.
   */
  int retryCount = 0;
  private String deviceId;
  private SmsCodeCountDownTimer sendTimer;
  private VerifySMSReceiver smsReceiver;
  private String acTag;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    subTag = "注册页面";
    init();
  }

  @Override protected void initData() {
    handler  = new Handler(this);
    smsReceiver = new VerifySMSReceiver(securityCodeEdit);
    deviceId = ClipboardUtils.getImei(context);
    acTag = getIntent().getStringExtra("acTag");
    // The back arrow shows when acTag is missing or equals the login page tag, and is hidden for
    // any other caller; errors from the title bar are logged and reported instead of propagating.
    try {
      if (!TextUtils.isEmpty(acTag)) {
        if (TextUtils.equals(acTag, "登录页面")) {
          titleBar.setBackVisible(View.VISIBLE);
        } else {
          titleBar.setBackVisible(View.GONE);
        }
      } else {
        titleBar.setBackVisible(View.VISIBLE);
      }
    } catch (Exception e) {
      MLog.e("RegisterActivity", "initData" + e.toString());
      MobclickAgent.reportError(context, "TAG=注册页面 initData " + e);
    }
    retryTimer = new RegisterCountdownTimer(this, 2000, 1000);
  }

  @Override protected void initListener() {
    RegisterInputWatcher watcher = new RegisterInputWatcher();
    // Only the phone field is watched, so the Next button's look and the cleared prompt depend on
    // the phone alone, not on the code.
    phoneEdit.addTextChangedListener(watcher);
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.buttonReturn:
        finish();
        break;

      case R.id.btnSendAgain: { // 重发验证码
        // Kept in the field: RegisterCodeCallback masks this number in its prompt.
        phone = phoneEdit.getText().toString().trim();
        if (InputValidator.validatePhone(context, false, phone)) {
          // A failed validation here is followed by an explicit toast, while the Next path relies
          // on validatePhone alone.
          sendVerifyCode(phone);
        } else {
          showShortToast("请输入正确的手机号码");
        }
        break;
      }

      case R.id.buttonTips: // 遇到问题
        startActivity(new Intent(context, BaseWebViewActivity.class)
            .putExtra("url", WebUrls.questionIndexUrl)
            .putExtra("title", "遇到问题"));
        break;

      case R.id.buttonNext: { // 下一步
        phone = phoneEdit.getText().toString().trim();
        if (InputValidator.validatePhone(context, false, phone)) {
          securityCode = securityCodeEdit.getText().toString().trim();
          if (TextUtils.isEmpty(securityCode)) {
            DialogUtils2.showShortToast(context, "请填写验证码");
            return;
          }
          // 用户注册
          NetworkUserAccount.getTimestamp()
              .registerUser(phone, securityCode, deviceId, new RegisterCallback(this, context));
        }
        break;
      }
      case R.id.btnWeChatLogin: // 微信登录
        WeChatLoginUtils.loginWithWeChat(this);
        break;

      case R.id.textViewAlreadyRegister: { // 已经注册
        // When opened from the login page, the screen just finishes. Otherwise
        // LoginActivity.pendingIntent is set to ManagerMainActivity and the login is opened with
        // needJump true, the combination that MessageLoginActivity's success branch checks before
        // starting that intent.
        if (TextUtils.equals(acTag, "登录页面")) {
          finish();
        } else {
          LoginActivity.pendingIntent = new Intent(context, ManagerMainActivity.class);
          startActivity(new Intent(context, LoginActivity.class)
              .putExtra("isAutoLogin", false)
              .putExtra("needJump", true)
              .putExtra("acTag", "注册页面"));
        }
        break;
      }
      default:
        break;
    }

  }

  @Override public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 99: // 注册成功
        BaseApplication.isNetworkAvailable = true;
        MLog.i("RegisterActivity", "handleMessage 注册成功,我去登录啦");
        startActivity(new Intent(context, EnterpriseIdentityChooseActivity.class));
        BaseApplication.exitAllActivities();
        break;

      case 98: // 登录失败
        DtoResult dtoResult = (DtoResult) msg.obj;
        if (dtoResult != null) {
          String errorCode = dtoResult.errcode;
          if (errorCode.equals("4")) {// 该手机号码未注册
            // For example, failures with retryCount 0, 1 and 2 each restart retryTimer, bump the
            // count and log in again with the stored phone, password and code; the fourth failure
            // sees 3 > 2 and shows the unregistered prompt.
            if (retryCount > 2) {
              promptText.setText("该手机号码未注册");
            } else {
              // The login call sits inside this null check, so without retryTimer no retry happens
              // and no prompt is shown.
              if (retryTimer != null) {
                retryTimer.start();
                retryCount++;
                WeChatLoginManager.getInstance()
                    .login(phone, password, securityCode, "", 0, context, handler, false,
                        false);
              }
            }
          } else if (errorCode.equals("18") || errorCode.equals("2")) {// 该账号未验证
            // 发送验证码
            if (StringUtils.isPhoneNumber(phone)) {
              sendVerifyCode(phone);
            } else {
              promptText.setText("请您使用手机号码进行注册");
            }
          } else if (errorCode.equals("22")) {// 帐户无效或密码错误
            // The wording depends on whether the stored value looks like a phone number.
            if (StringUtils.isPhoneNumber(phone)) {
              promptText.setText("手机号或密码错误");
            } else {
              promptText.setText("用户名或密码错误");
            }
          } else if (errorCode.equals("100")) {// 服务器繁忙,请稍后重试
            DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
          } else if (!errorCode.equals("0")) {
            DialogUtils2.showLongToast(context, dtoResult.errmsg);
          }
        } else {// 网络请求失败
          DialogUtils2.showLongToast(context, "服务器繁忙，请稍候重试");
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
  final void sendVerifyCode(String phone) {
    // While a timer exists and its finished flag is false, the request is skipped, so taps during
    // the countdown send nothing; the input watcher sets that flag on any phone edit.
    if (sendTimer == null) {// 新的实例
      requestVerifyCode(phone);
    } else {
      if (sendTimer.finished) {// 关闭上一次请求产生的定时器
        sendTimer.cancel();
        sendTimer = null;
        requestVerifyCode(phone);
      }
    }
  }

  /**
   * 请求验证码
   */
  private void requestVerifyCode(String phone) {
    // The timer runs 60 000 ms in 1000 ms ticks on the resend button and is started before the
    // request is sent.
    sendTimer = new SmsCodeCountDownTimer(60 * 1000, 1000, sendAgainButton, getResources());
    sendTimer.start();
    NetworkUserAccount.getTimestamp()
        .sendVerifyCode(NetworkUserAccount.TYPE_1, phone,
            new RegisterCodeCallback(this, context));
  }

  class RegisterInputWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Any edit to the phone reveals the already-registered link, clears the prompt and frees the
      // countdown for a new send.
      alreadyRegisterText.setVisibility(View.VISIBLE);
      if (sendTimer != null) {
        sendTimer.finished = true;
      }
      promptText.setText("");
      if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
        nextButton.setBackgroundResource(R.drawable.dot_circle_background_blue);
      } else {
        nextButton.setBackgroundResource(R.drawable.btn_green_circle_background_can_not_select);
      }
    }

    @Override public void afterTextChanged(Editable s) {
    }
  }

  @Override protected void onStart() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.provider.Telephony.SMS_RECEIVED");//只接收短信接收广播
    // This is paired with the unregister in onStop; the receiver, handed the code field, listens
    // for incoming SMS only while the screen is started.
    registerReceiver(smsReceiver, filter);
    super.onStart();
  }

  @Override protected void onStop() {
    unregisterReceiver(smsReceiver);
    super.onStop();
  }

  @Override protected void onDestroy() {
    // Stops the send countdown so it no longer drives the resend button after the activity is
    // destroyed.
    if (sendTimer != null) {
      sendTimer.cancel();
    }
    super.onDestroy();
  }
}
