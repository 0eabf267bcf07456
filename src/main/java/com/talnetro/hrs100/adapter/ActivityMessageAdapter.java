/*
 * Binds each message entity to a list row: title, body, month-day time, a type icon and an unread
 * marker. MAdapter calls convert for each row, which hands off to bindMessage. The icon comes from
 * the params JSON string, which the shared Gson instance parses into an activity-message entity.
 * When that entity carries an icon URL, Picasso loads it, using the bundled message drawable on
 * error; in every other case the bundled drawable is set directly.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.google.gson.Gson;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityActivityMessage;
import com.talnetro.hrs100.entity.EntityMessage;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.squareup.picasso.Picasso;

import java.util.Collection;

public class ActivityMessageAdapter extends MAdapter<EntityMessage> {

    private Context context;
    /**
     * One Gson instance is kept per adapter and reused for every row's params parse.
     */
    private Gson gson = new Gson();

    public ActivityMessageAdapter(AbsListView gridView, Collection<EntityMessage> models, int layoutResId) {
        super(gridView, models, layoutResId);
        context = gridView.getContext();
    }

    @Override
    public void convert(AdapterHolder holder, EntityMessage model, boolean isScrolling, int position) {
        bindMessage(holder, model, isScrolling, position);
    }

    public void bindMessage(AdapterHolder holder, EntityMessage item, boolean isScrolling, int position) {
        // Two title fields are checked: msgTitle wins when non-empty, otherwise msgtitle is shown,
        // so either field in the data fills the title.
        holder.setText(R.id.textMessageTitle, TextUtils.isEmpty(item.msgTitle) ? item.msgtitle : item.msgTitle);
        holder.setText(R.id.textMessageContent, item.msgContent);
        holder.setText(R.id.textTime, ServiceDateUtils.getMonthDay(item.createdDate));
        ImageView imageType = (ImageView) holder.getView(R.id.imageType);
        // Each path that does not start a Picasso load sets the default icon explicitly, so a
        // reused row view does not keep an icon from an earlier item.
        if (!TextUtils.isEmpty(item.params)) {
            EntityActivityMessage entityActivityMessage = gson.fromJson(item.params, EntityActivityMessage.class);
            if(entityActivityMessage != null && !TextUtils.isEmpty(entityActivityMessage.icon)){
                Picasso.with(context).load(entityActivityMessage.icon).error(R.drawable.ic_message_40).into(imageType);
            }else {
                holder.setImageResource(R.id.imageType, R.drawable.ic_message_40);
            }
        } else {
            holder.setImageResource(R.id.imageType, R.drawable.ic_message_40);
        }
        ImageView imageNotRead = (ImageView) holder.getView(R.id.imageNotRead);
        // The unread dot is set in both branches for the same reuse reason; an unread item shows
        // it and a read one removes it from layout.
        if (item.isRead) {
            imageNotRead.setVisibility(View.GONE);
        } else {
            imageNotRead.setVisibility(View.VISIBLE);
        }
    }
}
