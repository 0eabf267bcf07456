/*
 * Shows a paged, pull-to-refresh list of handling results for one order, with the layout picked
 * from the token type passed in the intent. pageNo is the shared state: onRefresh resets it to 1,
 * onLoad advances it, and loadResultList requests that page. ResultListCallback then writes
 * resultListDto and calls showResultList or showLoadFailure. Both use the same pageNo to decide
 * whether to replace or append rows. Tapping a row opens its detail through
 * ResultItemClickListener.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.GeneralOrderResultAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoGeneralOrderResultList;
import com.talnetro.hrs100.entity.EntityGeneralOrderResultList;
import com.talnetro.hrs100.network.OrderNetwork;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @TODO 处理结果列表
 */
public class HandleResultListActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    @ViewInject(R.id.listViewHandleResult)
    AutoListView handleResultListView;
    @ViewInject(R.id.relativeNoData)    RelativeLayout noDataLayout;

    /**
     * Identifies the order whose results are listed, and is read from the intent in initData.
     */
    private String orderId;
    /**
     * Page numbers start at 1, and page 1 means a refresh whose response replaces the list.
     */
    private int pageNo = 1;
    private GeneralOrderResultAdapter adapter;
    DtoGeneralOrderResultList resultListDto;
    /**
     * Public so ResultItemClickListener can map a tapped position back to its row; the adapter is
     * given this same list.
     */
    public List<EntityGeneralOrderResultList> resultItems = new ArrayList<EntityGeneralOrderResultList>();
    /**
     * onCreate maps null and unrecognised values to PERSONAL_TOKEN, so this is non-null for every
     * later request.
     */
    ConstantTokenType tokenType;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData reads orderId from this stored intent, so it must be assigned before initData
        // runs.
        intent = getIntent();
        tokenType = ((ConstantTokenType) intent.getSerializableExtra("tokenType"));
        if(tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN){
            setContentView(R.layout.activity_handle_result_list_enterprise);
        }else if(tokenType != null && tokenType == ConstantTokenType.EMPLOYEE_TOKEN){
            setContentView(R.layout.activity_handle_result_list_employee);
        }else{
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_handle_result_list);
        }
        subTag = "处理结果列表页面";
        init();
    }

    @Override
    protected void initData() {
        orderId = intent.getStringExtra("orderId");
        // Without an order id nothing can be requested, so the screen closes after a toast.
        if (TextUtils.isEmpty(orderId)) {
            DialogUtils2.showShortToast(context,"数据加载有误,请稍后重试");
            this.finish();
            return;
        }
        adapter = new GeneralOrderResultAdapter(handleResultListView,resultItems,R.layout.list_item_handle_result);
        handleResultListView.setOnRefreshListener(this);
        handleResultListView.setOnLoadListener(this);
        handleResultListView.setAdapter(adapter);
        // The first request uses pageNo 1.
        loadResultList();
    }

    @Override
    protected void initListener() {
        handleResultListView.setOnItemClickListener(new ResultItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;

        }
    }

    private void loadResultList(){
        OrderNetwork.getTimestamp().getOrderResultList(tokenType,orderId,pageNo, new ResultListCallback(this, this));
    }

    final void showLoadFailure(){
        // The no-data view shows when a first page fails, or when a later page fails and no rows
        // are held yet.
        noDataLayout.setVisibility(pageNo == 1 || resultItems.isEmpty() ? View.VISIBLE : View.GONE);
        // A failure on page 1 also empties the list, so rows from an earlier load are not left
        // showing.
        if (pageNo == 1) {
            resultItems.clear();
            handleResultListView.onRefreshComplete();
        } else {
            handleResultListView.onLoadComplete();
        }
        // Footer state 0 is set only on failure; a successful load sets 1 or 2.
        handleResultListView.setFooterState(0);
        adapter.refresh(resultItems);
    }

    final void showResultList(){
        noDataLayout.setVisibility(View.GONE);
        handleResultListView.setVisibility(View.VISIBLE);
        if (pageNo == 1) {
            resultItems.clear();
            handleResultListView.onRefreshComplete();
        } else {
            handleResultListView.onLoadComplete();
        }
        // resultListDto was just set by ResultListCallback, which only calls here when itemList is
        // non-empty.
        resultItems.addAll(resultListDto.itemList);
        try {
            // The row count so far is compared with the server's total. For example, 10 rows
            // against "25" gives state 2, and once the third page brings the count to 25, state 1.
            if (resultItems.size() >= Integer.parseInt(resultListDto.totalCount)) {
                handleResultListView.setFooterState(1);
            } else {
                handleResultListView.setFooterState(2);
            }
        } catch (Exception e) {
            handleResultListView.setFooterState(1);
            MLog.e("HandleResultListActivity", "successLoadData" + e.toString());
            MobclickAgent.reportError(context,"TAG=处理结果列表页面 successLoadData "+e);
        }

        adapter.refresh(resultItems);
    }

    @Override
    public void onLoad() {
        // The page number advances before the request, so the response is appended because pageNo
        // is no longer 1.
        pageNo = pageNo + 1;
        loadResultList();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadResultList();
    }
}
