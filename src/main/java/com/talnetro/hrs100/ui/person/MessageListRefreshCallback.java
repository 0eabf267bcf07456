/*
 * Runs after a successful refresh request. It has the list screen refresh itself, then sets the
 * cached system message count to zero and saves it. If no count is cached, none is created.
 */
package com.talnetro.hrs100.ui.person;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.storage.MessageCountCache;

class MessageListRefreshCallback extends HttpRequestCallback {

	final MessageListActivity activity;

	MessageListRefreshCallback(MessageListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccessResult(DtoResult result) {
				activity.onRefresh();
				// 置零本地缓存存储的系统消息数
				EntityMessageCount emc = MessageCountCache.getInstance()
						.getMessageCount();
				if (emc != null) {
					emc.sysmsgcount = 0;
					MessageCountCache.getInstance().saveMessageCount(emc);
				}
	}

}
