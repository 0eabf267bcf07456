/*
 * Shows the signed-in user's account settings from the cached user info and sends each row tap to
 * the screen or dialog that edits it. loadUserInfo fills the views and remembers the phone number
 * and email, which the phone and email rows then pass on as intent extras. It runs once from
 * initData, and again in onResume only when the static reloadOnResume flag is set. The flag is
 * cleared each time, so one request causes one reload.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dialog.WeChatLoginUtils;
import com.talnetro.hrs100.entity.EntityOpenIdInfo;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.about.AboutActivity;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;

import org.xutils.view.annotation.ViewInject;

public class PersonSettingActivity extends BaseActivity {

    @ViewInject(R.id.textUserName)
    public TextView userNameText;
    @ViewInject(R.id.btnUserName)
    public Button userNameButton;
    @ViewInject(R.id.tvPhoneNumber)
    public TextView phoneText;
    @ViewInject(R.id.tvEmail)
    public TextView emailText;
    @ViewInject(R.id.textWeChat)
    public TextView weChatText;
    private String phoneNumber;
    private String email;
    
    /**
     * Public and static so code without a reference to this activity can ask for a reload;
     * onResume reads and clears it.
     */
    public static boolean reloadOnResume = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting);
        subTag = "我的设置页面";
        init();
    }

    @Override
    protected void initData() {
    	reloadOnResume  = false;
    	loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
            	finish();
                break;
            case R.id.btnUserName:
            case R.id.textUserName:
            	startActivity(new Intent(context, PersonSetUserNameActivity.class));
                break;
            case R.id.btnUpdatePwd:
            	startActivity(new Intent(context, PersonUpdatePwdActivity.class));
            	break;
            case R.id.rlPhone:  
                // phoneNumber and email hold whatever the last loadUserInfo read, and stay null if
                // no cached user info existed.
                startActivity(new Intent(context, PersonBindPhoneActivity.class).putExtra("phoneNumber", phoneNumber)); 
                break;
            case R.id.rlEmail:
            	startActivity(new Intent(context, PersonSetEmailActivity.class).putExtra("email", email));
                break; 
            case R.id.relativeWeChat:
            	// An empty WeChat label means loadUserInfo found no WeChat binding, so tapping
            	// starts a WeChat login; otherwise the user is asked whether to replace the bound
            	// account.
            	if (TextUtils.isEmpty(weChatText.getText().toString().trim())) {
            		WeChatLoginUtils.loginWithWeChat(context);
            	} else {
            		DialogUtils2.showMessageDialog(context, "", "是否更换绑定的微信号？", "确定", "取消", new PersonSettingClearCacheListener(this), new PersonSettingDismissListener(this));
            	}
            	break;
            case R.id.btnLogout:
            	DialogUtils2.showMessageDialog(context, "注销登录", "确定注销登录吗?", "确定", "取消", new PersonSettingLogoutListener(this), new PersonSettingAlertListener(this));
            	break; 
            case R.id.btnFeedback:
                // 启动会话界面
            	EnterConversationHelper.getInstance().startConversation(this);
            	break;
            case R.id.btnAbout:
            	startActivity(new Intent(context, AboutActivity.class));
            	overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            	break;
            default:
                break;
        }
    }

    /** 加载用户信息 */
    private void loadUserInfo() {
    	// Does nothing when no cached user info exists, so the views keep their layout defaults.
    	EntityUserInfo info = UserInfoCache.getInstance().getUserInfo();
		if (info != null) {
			if (BaseApplication.openIdInfoList != null && !ListUtils.isEmpty(BaseApplication.openIdInfoList)) {
				// Every entry with open type 6 writes its name into the WeChat label, so with
				// several matches the last one wins; with none the label is left as it was.
				for (EntityOpenIdInfo openInfo : BaseApplication.openIdInfoList) {
					if (openInfo.opentype == 6) {
						weChatText.setText(openInfo.openName); 
					}
				}
			}
			// Once an account name exists it cannot be changed here: the arrow is removed and both
			// the button and label are disabled, so their clicks no longer reach onClick's
			// user-name case.
			if (!TextUtils.isEmpty(info.accountName)) {
				userNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				userNameText.setText(info.accountName);
				userNameButton.setEnabled(false);
				userNameText.setEnabled(false);
			} else {
				userNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.arrow_right), null);
				userNameText.setText("");
				userNameButton.setEnabled(true);
				userNameText.setEnabled(true);
			}
			phoneNumber = info.mobilePhone;
			// Only the middle digits are masked, e.g. 13812345678 shows as 138****5678. Characters
			// 4–7 are hidden and 8–11 are kept. Numbers shorter than eleven characters are shown as
			// they are.
			phoneText.setText(TextUtils.isEmpty(phoneNumber)?"未设置" : phoneNumber.length() < 11 ? phoneNumber : phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
			email = info.email;
			// Only the verification state is shown, never the address itself; an empty address
			// shows as not set.
			if (!TextUtils.isEmpty(email)) {
				if (!info.emailCheck) {
					emailText.setText("未验证");  
				} else {
					emailText.setText("已验证");
				}
			} else {
				emailText.setText("未设置");
			} 
		}
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (reloadOnResume) {
			reloadOnResume = false;
			loadUserInfo();
		}
    }
}
