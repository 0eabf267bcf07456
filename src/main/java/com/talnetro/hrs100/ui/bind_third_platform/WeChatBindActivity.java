/*
 * Logs an existing account in with a username and password after WeChat authorization has produced
 * an openid, then binds that WeChat identity to the account. WeChatLoginManager does the network
 * work and reports back through a Handler built on this activity, so handleMessage drives the
 * rest: message 99 carries the login info, 98 an error, 198 a successful bind and 199 a failed
 * one. The already-bound case and the failed bind go straight to navigateAfterBind, which opens
 * the pending or default next screen and closes the activities. The bind-tips dialog is kept in
 * DialogUtils2.messageDialog, which onBackPressed also reads.
 */
package com.talnetro.hrs100.ui.bind_third_platform;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoLoginInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityOpenIdInfo;
import com.talnetro.hrs100.entity.EntityWeChatUserInfo;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;
import com.talnetro.hrs100.ui.base.FindPwdSendSMSActivity;
import com.talnetro.hrs100.ui.base.LoginActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * 微信授权获取openId后,用已有账号登录并绑定微信
 */
public class WeChatBindActivity extends BaseActivity implements android.os.Handler.Callback{

    @ViewInject(R.id.editUserName)
    EditText userNameInput;
    @ViewInject(R.id.editPassword)
    EditText passwordInput;
    @ViewInject(R.id.btnVisiblePassword)
    ImageView passwordVisibleButton;
    @ViewInject(R.id.textPrompt)
    TextView promptText;
    @ViewInject(R.id.btnConfirm)
    Button confirmButton;

    /**
     * Captured when confirm is clicked; userName is later shown in the bind-tips dialog.
     */
    private String userName;
    private String password;

    /**
     * Created only when the intent supplied an openid; login and bind calls receive it so that
     * their results come back to handleMessage.
     */
    Handler handler;
    private String openId;
    EntityWeChatUserInfo wechatUserInfo;
    /**
     * Treated as the masked state: a click while it is true reveals the password and sets it to
     * false, and the next click masks it again.
     */
    private boolean passwordVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_bind);
        subTag = "微信绑定界面";
        init();
    }

    @Override
    protected void initData() {
        wechatUserInfo = (EntityWeChatUserInfo)getIntent().getSerializableExtra("entityWeChatUserInfo");
        // Without an openid there is nothing to bind, so the screen closes and handler stays null.
        if(wechatUserInfo == null || TextUtils.isEmpty(wechatUserInfo.openid)) {
            DialogUtils2.showShortToast(context, "数据加载失败,请稍后重试!");
            finish();
        } else {
            openId = wechatUserInfo.openid;
            handler = new Handler(this);
        }
    }

    @Override
    protected void initListener() {
        // One watcher serves both fields because it reads both of them on every change instead of
        // using the edited text.
        CredentialTextWatcher watcher = new CredentialTextWatcher();
        userNameInput.addTextChangedListener(watcher);
        passwordInput.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch(v.getId()) {
            case R.id.buttonReturn:
                onBackPressed();
                break;
            case R.id.btnVisiblePassword:
                if(passwordVisible) {
                    //显示密码
                    passwordVisible = false;
                    passwordVisibleButton.setImageResource(R.drawable.ic_pwd_visiable);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Setting the selection again keeps the cursor at the end after the
                    // transformation method changes.
                    passwordInput.setSelection(passwordInput.getText().length());
                } else {
                    passwordVisible = true;
                    passwordVisibleButton.setImageResource(R.drawable.ic_pwd_hide);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().length());
                }
                break;
            case R.id.btnForgetPwd:
                intent = new Intent(context, FindPwdSendSMSActivity.class).putExtra("acTag", "微信绑定界面");
                startActivity(intent);
                break;
            case R.id.btnConfirm:
                // Both values are trimmed, so input made only of spaces is rejected as empty.
                userName = userNameInput.getText().toString().trim();
                password = passwordInput.getText().toString().trim();
                if(TextUtils.isEmpty(userName)) {
                    DialogUtils2.showShortToast(context, "请输入"+getString(R.string.text_phone_email));
                } else if(TextUtils.isEmpty(password)) {
                    DialogUtils2.showShortToast(context, "请输入密码");
                } else {
                    // The handler is passed so that the outcome returns through handleMessage.
                    WeChatLoginManager.getInstance().login(userName,password,"","",0,this, handler, true,false);
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 99:
                DtoLoginInfo dto = (DtoLoginInfo)msg.obj;
                // An account with no openids has nothing bound yet, so this WeChat identity is
                // bound directly without asking.
                if(dto == null || ListUtils.isEmpty(dto.openIdList)) {
                    WeChatLoginManager.getInstance().bindWeChat(handler, wechatUserInfo, false);
                } else {
                    // The whole list is checked. If any entry equals this openId it navigates
                    // on; otherwise the rebind prompt shows once.
                    boolean alreadyBound = false;
                    for(EntityOpenIdInfo info : dto.openIdList) {
                        if (TextUtils.equals(info.openId, openId)) {
                            alreadyBound = true;
                            break;
                        }
                    }
                    if (alreadyBound) {
                        navigateAfterBind();
                    } else {
                        // The yes and no choices go to the two listeners, each of which holds this
                        // activity.
                        DialogUtils2.showMessageDialog(context, "绑定提示", "您已绑定过微信账号,是否更换绑定关系", "是", "否", new WeChatBindClickListener(this),new WeChatBindRetryListener(this));
                    }
                }
                break;
            case 198:
                // Uses the userName captured on the last confirm click.
                showBindTipsDialog(userName);
                break;
            case 199:
                DialogUtils2.showShortToast(context, "绑定失败,请下次登录重新绑定");
                // A failed bind does not block entry: the user moves on and is told to bind at the
                // next login.
                navigateAfterBind();
                break;
            case 98:
                DtoResult result = (DtoResult)msg.obj;
                // An empty errmsg leaves the current prompt unchanged.
                if(result != null && !TextUtils.isEmpty(result.errmsg)) {
                    promptText.setText(result.errmsg);
                }
                break;
        }
        // Returning false passes the message on to the Handler's own handleMessage, which a plain
        // Handler built from a callback leaves empty.
        return false;
    }

    final void navigateAfterBind() {
        // The pending intent is static and is cleared after use so that a later login does not
        // replay it.
        if(LoginActivity.pendingIntent != null) {
            startActivity(LoginActivity.pendingIntent);
            LoginActivity.pendingIntent = null;
        } else {
            startActivity(new Intent(context, EnterpriseIdentityChooseActivity.class));
        }
        BaseApplication.exitAllActivities();
    }

    //微信绑定成功提示
    private void showBindTipsDialog(String name) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The dialog is put in the shared static field so that onBackPressed can find and
            // cancel it.
            DialogUtils2.messageDialog = new Dialog(context, R.style.full_screem_dialog3);
            final View contentView = inflater.inflate(R.layout.dialog_bind_tips, null);
            // This local button shadows the confirmButton field; it is the dialog's positive
            // button.
            Button confirmButton = (Button) contentView.findViewById(R.id.buttonPositive);
            TextView contentText = (TextView) contentView.findViewById(R.id.textContent);
            String content = name + "账号" + "已与您的微信账号绑定。\n绑定后，该账号和您的微信账号均可登录人事社保管家";
            contentText.setText(content);
            confirmButton.setOnClickListener(new WeChatRefreshListener(this));
            DialogUtils2.messageDialog.setTitle(null);
            DialogUtils2.messageDialog.setContentView(contentView);
            DialogUtils2.messageDialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showMessageDialog"+e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Any dialog left in the shared field turns Back into cancel-and-continue: the bind counts
        // as finished and the app moves on instead of returning to the previous screen.
        if (DialogUtils2.messageDialog != null) {
            DialogUtils2.messageDialog.cancel();
            navigateAfterBind();
        } else {
            super.onBackPressed();
        }
    }

    class CredentialTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit clears the last server error that message 98 put in the prompt.
            promptText.setText("");
            String account = userNameInput.getText().toString().trim();
            String password = passwordInput.getText().toString().trim();
            // Only the background changes; the confirm click still checks both fields itself.
            if(TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                confirmButton.setBackgroundResource(R.drawable.btn_circle_background_light_green_solid);
            } else {
                confirmButton.setBackgroundResource(R.drawable.dot_circle_background_blue);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
