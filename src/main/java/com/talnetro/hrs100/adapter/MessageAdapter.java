/*
 * Fills message rows with a title, the content, a month-day-time stamp, and an icon that reflects
 * whether the message has been read.
 */
package com.talnetro.hrs100.adapter;

import android.text.TextUtils;
import android.widget.AbsListView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityMessage;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class MessageAdapter extends MAdapter {

    @Override
    public void convert(AdapterHolder holder, Object element, boolean selected, int position) {
        bindMessage(holder, (EntityMessage) element, selected, position);
    }

    public MessageAdapter(AbsListView abslistview, Collection collection, int layout) {
        super(abslistview, collection, layout);
    }

    public void bindMessage(AdapterHolder holder, EntityMessage message, boolean selected, int position) {
        // There are two title fields that differ only in case. msgTitle is used unless it is null
        // or empty, in which case msgtitle is used.
        holder.setText(R.id.textTitle, TextUtils.isEmpty(message.msgTitle) ? message.msgtitle : message.msgTitle);
        holder.setText(R.id.textDetail, message.msgContent);
        holder.setText(R.id.textTime, ServiceDateUtils.getMonthDayHourMinute(message.createdDate));

        // Both branches set the background so a recycled row does not keep the previous message's
        // read state.
        if (message.isRead == true) {
            holder.setViewBackground(R.id.imageNotRead, R.drawable.icon_news_old_16);
        } else {
            holder.setViewBackground(R.id.imageNotRead, R.drawable.icon_news_tips_16);
        }
    }
}
