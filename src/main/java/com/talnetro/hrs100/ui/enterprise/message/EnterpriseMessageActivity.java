/*
 * Shows the enterprise's system messages page by page in a list that supports pull-to-refresh and
 * load-more. initData builds the adapter over the shared messages list, sets the pending-count
 * badge from BaseApplication.enterpriseHomeInfo, and requests page 1. MessageListCallback stores
 * each response in dto and then calls showMessages or showEmpty. onLoad advances currentPage and
 * onRefresh resets it before each request, and showEmpty steps it back when a later page fails.
 * ItemClickListener and MarkAllReadCallback read and change messages and adapter directly.
 */
package com.talnetro.hrs100.ui.enterprise.message;

import android.content.Intent;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dto.DtoEnterpriseHomeInfo;
import com.talnetro.hrs100.dto.DtoMessage;
import com.talnetro.hrs100.ui.enterprise.employee.EnterpriseApplicationListActivity;

/**
 * 给企业发送的通知消息列表
 */
public class EnterpriseMessageActivity extends BaseActivity implements com.dxl.utils.view.AutoListView.OnLoadListener, com.dxl.utils.view.AutoListView.OnRefreshListener {

    /**
     * Package-visible so ItemClickListener can call notifyDataSetChanged after flipping a row's
     * read flag.
     */
    com.talnetro.hrs100.adapter.MessageAdapter adapter;

    @org.xutils.view.annotation.ViewInject(R.id.listViewMessage)
    com.dxl.utils.view.AutoListView listView;
    @org.xutils.view.annotation.ViewInject(R.id.relativeNoData)
    android.widget.RelativeLayout noDataLayout;
    @org.xutils.view.annotation.ViewInject(R.id.textWaitTodoCount)
    android.widget.TextView waitTodoCountView;

    /**
     * Latest list response, set by MessageListCallback just before showMessages reads itemList and
     * totalCount from it.
     */
    DtoMessage dto;
    /**
     * Rows from every page loaded so far; ItemClickListener indexes into it with a one-row offset
     * for the list header.
     */
    public java.util.List<com.talnetro.hrs100.entity.EntityMessage> messages = new java.util.ArrayList<>();
    /**
     * One-based page number sent with each request; showMessages and showEmpty read it to tell a
     * refresh from a load-more.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_message);
        subTag = "企业的消息列表页面";

        init();
    }

    @Override
    protected void initData() {

        adapter = new com.talnetro.hrs100.adapter.MessageAdapter(listView, messages, R.layout.list_item_enterprise_message);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnLoadListener(this);

        DtoEnterpriseHomeInfo info = BaseApplication.enterpriseHomeInfo;
        // The badge stays hidden when home info is not loaded yet or the pending count is zero.
        if (info != null && info.waitMsgCount > 0) {
            waitTodoCountView.setText("" + info.waitMsgCount);
            waitTodoCountView.setVisibility(android.view.View.VISIBLE);
        } else {
            waitTodoCountView.setVisibility(android.view.View.GONE);
        }

        loadMessages();
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.relativeWaitTodo:
                // 待办事项专用
                Intent intent = new Intent(context, EnterpriseApplicationListActivity.class);
                startActivity(intent);
                break;
            case R.id.btnImageRight:
                // 全部标为已读
                com.talnetro.hrs100.network.EnterpriseNetwork.getInstance().readAllSystemMessages(new MarkAllReadCallback(this, context));
                break;
        }
    }

    private void loadMessages() {
        com.talnetro.hrs100.network.EnterpriseNetwork.getInstance().getSystemMessages(currentPage, new MessageListCallback(this, this));
    }

    final void showMessages() {

        noDataLayout.setVisibility(android.view.View.GONE);
        listView.setVisibility(android.view.View.VISIBLE);

        // Page 1 replaces the rows and ends the refresh animation, while later pages append and
        // end the load-more animation.
        if (currentPage == 1) {
            messages.clear();
            listView.onRefreshComplete();
        } else {
            listView.onLoadComplete();
        }
        messages.addAll(dto.itemList);
        // For example, if pages bring 10, 10 and 5 rows with totalCount 25, the size reaches 25
        // after the third page and the footer gets state 1; before that it gets state 2.
        if (messages.size() >= dto.totalCount) {
            listView.setFooterState(1);
        } else {
            listView.setFooterState(2);
        }
        adapter.refresh(messages);
    }

    /**
     * A later page failing undoes the increment from onLoad so the next load-more asks for the
     * same page again; only page 1 clears the rows and shows the no-data layout.
     */
    final void showEmpty() {
        if (currentPage == 1) {
            noDataLayout.setVisibility(android.view.View.VISIBLE);
            listView.setVisibility(android.view.View.GONE);
            messages.clear();
            listView.onRefreshComplete();
        } else {
            currentPage--;
            listView.onLoadComplete();
        }
        listView.setFooterState(0);
        adapter.refresh(messages);
    }

    @Override
    public void onLoad() {
        // Incremented before the request because loadMessages sends whatever currentPage holds.
        currentPage++;
        loadMessages();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
