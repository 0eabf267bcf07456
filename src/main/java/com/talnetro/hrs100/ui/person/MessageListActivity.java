/*
 * Shows the user's system messages as a paged list with pull-to-refresh and load-more. A 1-based
 * page counter drives each request made through MessageNetwork with a MessageListCallback.
 * showMessages and showEmpty read page and messageData, so messageData must hold the latest
 * response before showMessages runs. Page 1 replaces the list, later pages append to it, and an
 * empty later page rolls the counter back. The static needsRefresh flag reloads from page 1 on
 * resume, and the right button marks every message read through MessageListRefreshCallback.
 */
package com.talnetro.hrs100.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.AutoListView;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoMessage;
import com.talnetro.hrs100.entity.EntityMessage;
import com.talnetro.hrs100.network.MessageNetwork;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MessageListActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    @ViewInject(R.id.listViewSystemMessage)
    public AutoListView listView;
    @ViewInject(R.id.relativeNoData)
    public RelativeLayout noDataLayout;

    /**
     * Latest page response. showMessages reads its itemList and totalCount.
     */
    DtoMessage messageData;
    MessageAdapter adapter;
    /**
     * All loaded pages in order. The same list is handed to the adapter.
     */
    public List<EntityMessage> messages = new ArrayList<>();

    /**
     * onRefresh resets it to 1, onLoad increments it before the request, and showEmpty decrements
     * it when a later page comes back empty.
     */
    private int page = 1;
    /**
     * Static, so it is shared with other classes and instances. It is cleared in initData because
     * that method already loads page 1, which avoids a second load on the first onResume.
     */
    public static boolean needsRefresh = false;

    ConstantTokenType tokenType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        subTag = "通知列表页面";
        init();
    }

    @Override
    protected void initData() {
        needsRefresh = false;
        // Defaults to PERSONAL_TOKEN when the intent carries no tokenType extra.
        tokenType = (ConstantTokenType) getIntent().getSerializableExtra("tokenType");
        if (tokenType == null) {
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
        }
        adapter = new MessageAdapter(listView, messages, R.layout.list_item_message);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
        loadMessages();
    }

    private void loadMessages() {
        MessageNetwork.getTimestamp().getUserSystemMessageList(page, new MessageListCallback(this, this));
    }

    /**
     * Footer state 1 means everything is loaded and 2 means more remain. For example, with
     * totalCount 25 and 10 items per page, pages 1 and 2 leave 10 and 20 items (state 2), and page
     * 3 reaches 25 (state 1).
     */
    final void showMessages() {
        noDataLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        if (page == 1) {
            messages.clear();
            listView.onRefreshComplete();
        } else {
            listView.onLoadComplete();
        }
        messages.addAll(messageData.itemList);
        if (messages.size() >= messageData.totalCount) {
            listView.setFooterState(1);
        } else {
            listView.setFooterState(2);
        }
        adapter.refresh(messages);
    }

    /**
     * An empty first page swaps in the no-data view. An empty later page keeps the current items
     * and steps page back, so the next load-more asks for the same page again.
     */
    final void showEmpty() {
        if (page == 1) {
            noDataLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            messages.clear();
            listView.onRefreshComplete();
        } else {
            page--;
            listView.onLoadComplete();
        }
        listView.setFooterState(0);
        adapter.refresh(messages);
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new MessageListItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;

            case R.id.btnImageRight:
                MessageNetwork.getTimestamp().readAllSystemMessages(new MessageListRefreshCallback(this, context));
                break;
        }
    }

    public class MessageAdapter extends MAdapter {

        @Override
        public void convert(AdapterHolder holder, Object object, boolean isSelected, int position) {
            bindView(holder, (EntityMessage) object, isSelected, position);
        }

        public MessageAdapter(AbsListView view, Collection<EntityMessage> objects, int layoutResId) {
            super(view, objects, layoutResId);
        }

        public void bindView(AdapterHolder holder, EntityMessage item, boolean selected, int position) {

            // Falls back to msgtitle when msgTitle is null or empty.
            holder.setText(R.id.textMessageTitle, TextUtils.isEmpty(item.msgTitle) ? item.msgtitle : item.msgTitle);
            holder.setText(R.id.textMessageContent, item.msgContent);
            holder.setText(R.id.textTime, ServiceDateUtils.getMonthDayHourMinute(item.createdDate));
            // Shows the read icon or the unread icon depending on isRead.
            if (item.isRead) {
                holder.setViewBackground(R.id.imageNotRead, R.drawable.icon_news_old_16);
            } else {
                holder.setViewBackground(R.id.imageNotRead, R.drawable.icon_news_tips_16);
            }
        }
    }

    @Override
    public void onLoad() {
        page++;
        loadMessages();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            // Cleared before loading so the reload happens once per request.
            needsRefresh = false;
            page = 1;
            loadMessages();
        }
    }
}
