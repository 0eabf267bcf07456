/*
 * Lists the payment plan records of one account from a given start date, above a fee summary, and
 * supports keyword search. initData reads the Intent, connects the AutoListView's load and refresh
 * callbacks to this activity and sends two requests: the fee summary and the first page of
 * records. Responses come back through callback objects that hold this activity. showResult
 * appends the page held in recordList to the list for the current mode. refreshList handles an
 * empty page. The searching flag decides which of the two lists, records or searchRecords, is
 * shown and filled.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.PaymentPlanAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoHistoryPaymentRecordList;
import com.talnetro.hrs100.entity.EntityHistoryPaymentRecord;
import com.talnetro.hrs100.network.TrusteeshipApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 缴费计划
 */
public class TrusteeshipPaymentPlanActivity extends BaseActivity implements
        AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    @ViewInject(R.id.textFeeDesTag)
    TextView feeDesTagText;
    @ViewInject(R.id.textTotalFee)
    TextView totalFeeText;
    @ViewInject(R.id.textEnterpriseFee)
    TextView enterpriseFeeText;
    @ViewInject(R.id.textPersonFee)
    TextView personFeeText;
    @ViewInject(R.id.listViewBusiness)
    AutoListView listView;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;
    @ViewInject(R.id.relativeSearch)
    RelativeLayout searchLayout;
    @ViewInject(R.id.editSearch)
    EditText searchEdit;
    @ViewInject(R.id.textNoSearchData)
    TextView noSearchDataText;

    private double orderFee;
    private int accountId;
    private PaymentPlanAdapter adapter;
    /**
     * Pages are counted from 1. onRefresh resets this to 1 and onLoad adds one before each
     * request.
     */
    int page = 1;
    String businessTypeFlag;
    String startDate;
    /**
     * showResult reads this field, so it must hold the latest response before showResult is
     * called.
     */
    DtoHistoryPaymentRecordList recordList;
    List<EntityHistoryPaymentRecord> records = new ArrayList<>();
    List<EntityHistoryPaymentRecord> searchRecords = new ArrayList<>();
    /**
     * The handler is created only in initData, so refreshTask cannot be posted before then.
     */
    Handler handler;
    Runnable refreshTask = new PaymentPlanReloadRunnable(TrusteeshipPaymentPlanActivity.this);
    /**
     * When true, results go into searchRecords and the no-search-data text is used. When false,
     * results go into records and the no-data layout is used.
     */
    boolean searching;
    String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_plan);
        subTag = "缴费计划页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // An absent account id or fee defaults to 0, and absent strings stay null.
        accountId = intent.getIntExtra("accountId", 0);
        businessTypeFlag = intent.getStringExtra("businessTypeFlag");
        startDate = intent.getStringExtra("startDate");
        orderFee = intent.getDoubleExtra("orderFee", 0);

        // The adapter starts on records. refreshList and showResult later hand it whichever list
        // matches the current mode.
        adapter = new PaymentPlanAdapter(listView, records, R.layout.list_item_payment_plan);
        listView.setOnLoadListener(this);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        handler = new Handler();
        // The summary and the record list are requested separately, and each answers through its
        // own callback.
        fetchSummary();
        loadRecords();
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new PaymentPlanItemClickListener(this));
        searchEdit.addTextChangedListener(new PaymentPlanSearchWatcher(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.textBtnCancel:
                // Cancelling closes the search box, leaves search mode, clears the keyword and
                // reloads from page 1, so the full list comes back.
                searchLayout.setVisibility(View.GONE);
                searching = false;
                keyword = "";
                onRefresh();
                break;
            case R.id.btnImageRight:
                // This only shows the search box. Search mode itself is not switched on here.
                searchLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void fetchSummary() {
        TrusteeshipApi.getInstance().loadPaymentPlan(accountId, startDate, new PaymentPlanFeeCallback(this, context));
    }

    /**
     * 加载列表
     */
    final void loadRecords() {
        // Sends the current keyword and page. The keyword is null until the cancel button sets it
        // to an empty string.
        TrusteeshipApi.getInstance().loadPaymentRecords(accountId, startDate, keyword, page, new PaymentRecordHistoryCallback(this, context));
    }

    /**
     * Handles an empty response. On page 1 it clears the active list and ends the refresh. On a
     * later page it keeps the loaded items and ends the load. Either way it sets footer state 0.
     * The page number is not stepped back here.
     */
    final void refreshList(){
        if (searching) {
            noSearchDataText.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            if (page == 1) {
                searchRecords.clear();
                listView.onRefreshComplete();
            } else {
                listView.onLoadComplete();
            }
            listView.setFooterState(0);
            adapter.refresh(searchRecords);
        } else {
            noSearchDataText.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            if (page == 1) {
                records.clear();
                listView.onRefreshComplete();
            } else {
                listView.onLoadComplete();
            }
            listView.setFooterState(0);
            adapter.refresh(records);
        }
    }

    final void showResult(){
        noSearchDataText.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        if (searching) {
            if (page == 1) {
                searchRecords.clear();
                listView.onRefreshComplete();
            } else {
                listView.onLoadComplete();
            }
            searchRecords.addAll(recordList.itemList);
            // Footer state 1 marks every item as loaded and state 2 allows another page. With
            // totalCount 25 and pages of 10, page 2 leaves 20 items (state 2) and page 3 leaves 25
            // (state 1).
            if (searchRecords.size() >= recordList.totalCount) {
                listView.setFooterState(1);
            } else {
                listView.setFooterState(2);
            }
            adapter.refresh(searchRecords);
        } else {
            if (page == 1) {
                records.clear();
                listView.onRefreshComplete();
            } else {
                listView.onLoadComplete();
            }
            records.addAll(recordList.itemList);
            if (records.size() >= recordList.totalCount) {
                listView.setFooterState(1);
            } else {
                listView.setFooterState(2);
            }
            adapter.refresh(records);
        }
    }

    @Override
    public void onLoad() {
        // The page is raised before the request goes out. An empty answer leaves it raised.
        page++;
        loadRecords();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords();
    }
}
