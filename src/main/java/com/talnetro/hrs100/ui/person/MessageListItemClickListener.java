/*
 * Opens the detail screen for a tapped message, passing its id and the screen's tokenType, and
 * marks an unread message read locally, refreshing the adapter. The list has a header row and a
 * footer row, so positions 0 and size + 1 are ignored and other positions shift down by one: with
 * 5 messages, position 3 opens messages.get(2).
 */
package com.talnetro.hrs100.ui.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.entity.EntityMessage;
import com.talnetro.hrs100.ui.message.SystemMessageDetailsActivity;

class MessageListItemClickListener implements AdapterView.OnItemClickListener {

	final MessageListActivity activity;

	MessageListItemClickListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == 0 || position == activity.messages.size() + 1) // 头部和底部
			return;
		EntityMessage message = activity.messages.get(position - 1);
		activity.startActivity(new Intent(BaseActivity.context,
				SystemMessageDetailsActivity.class).putExtra("msgId",
				message.id).putExtra("tokenType", activity.tokenType));
		if (!message.isRead) {
			message.isRead = true;
			activity.adapter.notifyDataSetChanged();
		}
	}

}
