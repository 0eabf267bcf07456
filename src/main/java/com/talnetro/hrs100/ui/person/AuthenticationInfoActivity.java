/*
 * Shows the user's cached real-name authentication: the name, a masked ID card number, and a
 * status line whose text and colours follow the status code. With no cached record the screen
 * closes at once. Otherwise it is added to ActivityStackManager and removed again when the user
 * returns or the activity is destroyed. A button opens the list of authentication modes.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.ActivityStackManager;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.storage.UserAuthCache;

import org.xutils.view.annotation.ViewInject;

/**
 * 已认证页面
 */
public class AuthenticationInfoActivity extends BaseActivity {

	@ViewInject(R.id.tvAlreadyAuthenticationName)
	TextView nameText;
	@ViewInject(R.id.tvAlreadyAuthenticationCard)
	TextView cardText;
	@ViewInject(R.id.textStatus)
	TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_already_authentication);

		subTag = "已认证页面";
		init();
	}

	@Override
	protected void initData() {
		EntityUserAuth userAuth = UserAuthCache.getInstance().getUserAuth();
		if (userAuth == null) {
			finish();
		} else {
			ActivityStackManager.getInstance().addActivity(this);
			nameText.setText(userAuth.personalName);
			
			// 身份证号只显示首尾各两位,中间以*代替
			String idCard = userAuth.personalIdCardNo;
			// Keeps the first two and last two characters and stars everything between; for
			// example "ab1234cd" becomes "ab****cd". Numbers of two characters or fewer leave the
			// text view unchanged.
			if (idCard.length() > 2) {
				String xingHao = idCard.substring(0, 2);
				for (int i = 2; i < idCard.length() - 2; i++) {
					xingHao += "*";
				}
				xingHao += idCard.substring(idCard.length() - 2, idCard.length());
			    cardText.setText(xingHao);
			}
			
			// 0 means not authenticated, 1 under review, 2 passed and 3 failed. States 1 and 3
			// grey out the name and number, while 2 shows them in the normal text colour. Status 0
			// and unknown codes leave those colours as laid out.
			switch (userAuth.uthStatus) {
			case 0:
				statusText.setTextColor(ContextCompat.getColor(context, R.color.yellow_bright));
				statusText.setText("未认证");
				break;
			case 1:
				statusText.setTextColor(ContextCompat.getColor(context, R.color.yellow_bright));
				statusText.setText("实名认证审核中");
				nameText.setTextColor(ContextCompat.getColor(context, R.color.text_third_color));
				cardText.setTextColor(ContextCompat.getColor(context, R.color.text_third_color));
				break;
			case 2:
				statusText.setTextColor(ContextCompat.getColor(context, R.color.white));
				statusText.setText("您已通过实名认证");
				nameText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
				cardText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
				break;
			case 3:
				statusText.setTextColor(ContextCompat.getColor(context, R.color.red_xigua));
				statusText.setText("实名认证失败");
				nameText.setTextColor(ContextCompat.getColor(context, R.color.text_third_color));
				cardText.setTextColor(ContextCompat.getColor(context, R.color.text_third_color));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.buttonReturn:
			ActivityStackManager.getInstance().removeActivity(this);
			finish();
			break;
		case R.id.btnAlreadyAuthenticationChangeMode:
			// Opens the mode list on top; this screen stays open underneath.
			startActivity(new Intent(context, AuthenticationModeListActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStackManager.getInstance().removeActivity(this);
	}
}
