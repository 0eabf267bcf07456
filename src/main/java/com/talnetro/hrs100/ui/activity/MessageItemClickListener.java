/*
 * Opens a tapped activity message in ShareWebViewActivity. The message's params JSON is parsed
 * with the fragment's gson to get a URL, which is packed with the message id and title into an
 * EntityMenu under "entity1". An unread message is first flagged read locally, the adapter is
 * refreshed, and the fragment is asked to mark it read.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityActivityMessage;
import com.talnetro.hrs100.entity.EntityMessage;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;
import com.talnetro.hrs100.entity.custom_menu.EntityParams;
import com.talnetro.hrs100.dialog.CustomMenuUtils;

/**
 * 类描述：item 点击
 */

class MessageItemClickListener implements AdapterView.OnItemClickListener{

    final ActivityMessageFragment fragment;

    MessageItemClickListener(ActivityMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and size + 1 are skipped and the rest map to position - 1, so with 5
        // messages positions 1 to 5 open entries 0 to 4.
        if (position != 0 && position != fragment.entitySystemMessageList.size() + 1) {
            EntityMessage message = fragment.entitySystemMessageList.get(position - 1);//点击落到某个item上
            // A message with empty params does nothing on click and is not marked read either.
            if (!TextUtils.isEmpty(message.params)){
                EntityActivityMessage activityMessage = fragment.gson.fromJson(message.params, EntityActivityMessage.class);
                EntityMenu menu = new EntityMenu();
                EntityParams params = new EntityParams(message.id, activityMessage.url, message.msgTitle);
                menu.params = CustomMenuUtils.getInstance().toJson(params);
                menu.id = String.valueOf(message.id);
                menu.name = message.msgTitle;
                // Messages already read skip setMessageRead, so the unread count is lowered at
                // most once per message from this list.
                if (!message.isRead){
                    message.isRead = true;
                    fragment.activityMessageAdapter.notifyDataSetChanged();
                    fragment.setMessageRead(message.id);
                }
                fragment.startActivity(new Intent(BaseFragment.context, ShareWebViewActivity.class).putExtra("entity1", menu));
            }
        }
    }
}
