/*
 * When the request to mail business files succeeds, shows a success toast and dismisses the dialog
 * held statically in EmailDialogState.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.ui.dialog.EmailDialogState;

class EmailSendCallback extends HttpRequestCallback {
	
	final EmailSendClickListener emailListener;

	EmailSendCallback(EmailSendClickListener listener, Context context) {
		super(context);
		emailListener = listener;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
		DialogUtils2.showShortToast(context, "发送成功");
		// The dismiss happens only on success; failures use the inherited handler.
		EmailDialogState.dialog.dismiss();
	}

}
