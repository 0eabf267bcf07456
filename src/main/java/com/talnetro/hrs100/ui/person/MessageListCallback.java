/*
 * Stores the loaded message page on the list screen and shows it. A null payload or a total count
 * of zero is routed through onFailureResult, so an empty list ends in the same base failure
 * handling and empty view as a real failure.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoMessage;
import com.talnetro.hrs100.dto.DtoResult;

class MessageListCallback extends HttpRequestCallback<DtoMessage> {

	final MessageListActivity activity;

	MessageListCallback(MessageListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
		activity.messageData = (DtoMessage) result.dataObject;
		if (activity.messageData != null
				&& activity.messageData.totalCount > 0)
			activity.showMessages();
		else
			// 为空时也是错误状态
			onFailureResult(result);
	}

	@Override
	public void onFailureResult(DtoResult result) {
		super.onFailureResult(result);
		activity.showEmpty();
	}

}
