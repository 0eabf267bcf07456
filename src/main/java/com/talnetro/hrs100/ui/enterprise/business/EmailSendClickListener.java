/*
 * Click handler that checks the address stored in EmailDialogState. If it passes the email check,
 * it asks the server to mail the files for the activity's bizCode and agencyOrder, and
 * EmailSendCallback handles the reply. Otherwise it only shows a toast asking for a valid address.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;

import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.OrderApi;
import com.talnetro.hrs100.ui.dialog.EmailDialogState;

class EmailSendClickListener implements View.OnClickListener {
	
	final BusinessDescriptionActivity activity;
	
	EmailSendClickListener(BusinessDescriptionActivity activity){
		this.activity = activity;
	}
	
	@Override public void onClick(View v) {
		if (StringUtils.isEmail(EmailDialogState.email)) {
			OrderApi.getTimestamp().sendBizFilesToEmail(EmailDialogState.email,  
					activity.bizCode, activity.agencyOrder, new EmailSendCallback(this,BaseActivity.context));
		} else {
			DialogUtils2.showShortToast(BaseActivity.context, "请输入正确的邮箱");
		}
	}
}
