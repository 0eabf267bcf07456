/*
 * Shows the activity messages as a paged list with pull-to-refresh and load-more. loadList asks
 * for page pageIndex and hands MessageListCallback this fragment. successLoadData reads that page
 * from dtoMessage, so the field must be set before it is called. Page 1 replaces the list and
 * later pages are appended. setMessageRead reports a single message as read through
 * MessageCountDecrementCallback.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.google.gson.Gson;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.ActivityMessageAdapter;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.dto.DtoMessage;
import com.talnetro.hrs100.entity.EntityMessage;
import com.talnetro.hrs100.network.MessageNetwork;
import com.talnetro.hrs100.network.PromotionNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述:我的活动消息
 */
@ContentView(R.layout.fragment_activity_message)
public class ActivityMessageFragment extends BaseFragment implements
        AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
    public static final String TAG = "活动消息页面";
	/**
	 * One-based: 1 means a refresh that replaces the list, and higher values append.
	 */
	private int pageIndex = 1;

    @ViewInject(R.id.listMessage)
    AutoListView listMessage;

    @ViewInject(R.id.relativeNoData)
    RelativeLayout relativeNoData;
    public List<EntityMessage> entitySystemMessageList = new ArrayList<>();
    ActivityMessageAdapter activityMessageAdapter;

    @Override
    protected void initData() {
        subTag = TAG;
        gson = new Gson();
        activityMessageAdapter = new ActivityMessageAdapter(listMessage, entitySystemMessageList, R.layout.list_item_activity_message);
        listMessage.setAdapter(activityMessageAdapter);
        listMessage.setOnRefreshListener(this);
        listMessage.setOnLoadListener(this);
        // Footer state 1 is the same value used when every item is loaded or a load fails, and 2
        // is used when more items remain.
        listMessage.setFooterState(1);

        loadList();
    }

    @Override
    protected void initListener() {
        listMessage.setOnItemClickListener(new MessageItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    final void setMessageRead(final int messageId) {
        MessageNetwork.getTimestamp().readSystemMessage(messageId,
                new MessageCountDecrementCallback(this, context));
    }
	
	/**
	 * 加载列表数据
	 */
	private void loadList() {
        PromotionNetwork.getTimestamp().getSystemMessageList(pageIndex,
                new MessageListCallback(this, context));
	}

    DtoMessage dtoMessage;

    /**
     * Precondition: dtoMessage holds the page just received; its itemList is appended and its
     * totalCount decides the footer.
     */
    final void successLoadData() {
        relativeNoData.setVisibility(View.GONE);
        listMessage.setVisibility(View.VISIBLE);

        // Page 1 clears old entries and ends the pull-to-refresh, while any other page ends the
        // load-more instead.
        if(pageIndex == 1) {
            entitySystemMessageList.clear();
            listMessage.onRefreshComplete();
        }
        else
            listMessage.onLoadComplete();

        entitySystemMessageList.addAll(dtoMessage.itemList);

        // With a totalCount of 25, holding 20 items sets footer state 2 so more can load, and
        // holding 25 sets state 1.
        if(entitySystemMessageList.size() >= dtoMessage.totalCount) {
            listMessage.setFooterState(1);
        } else {
            listMessage.setFooterState(2);
        }
        activityMessageAdapter.refresh(entitySystemMessageList);
    }

    /**
     * On failure the footer is closed. On page 1 the list is also emptied and the no-data view
     * shows.
     */
    final void failureLoadData() {
        relativeNoData.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        // The list stays visible even when the no-data view is shown on page 1.
        listMessage.setVisibility(View.VISIBLE);

        if(pageIndex == 1) {
            entitySystemMessageList.clear();
            listMessage.onRefreshComplete();
        }
        else
            listMessage.onLoadComplete();

        listMessage.setFooterState(1);
        activityMessageAdapter.refresh(entitySystemMessageList);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoad() {
        // The page number is advanced before the request, so the callback sees the new page in
        // pageIndex.
        pageIndex ++;
        loadList();
    }
    Gson gson;

}
