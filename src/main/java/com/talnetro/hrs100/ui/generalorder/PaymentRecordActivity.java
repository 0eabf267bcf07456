/*
 * Lists the payment records of one order in a paged, pull-to-refresh list, with the layout picked
 * from the intent's token type. pageNo drives both the request in loadRecords and whether
 * PaymentRecordCallback's result, delivered through showRecords or showLoadFailure, replaces or
 * extends recordItems. The static shouldRefresh flag is set by PaymentStatusCallback after a
 * payment status check and makes the next onResume reload from the first page.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.PaymentRecordAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dto.DtoGeneralOrderPaymentRecordList;
import com.talnetro.hrs100.entity.EntityGeneralOrderPaymentRecordList;
import com.talnetro.hrs100.network.OrderNetwork;
import com.talnetro.hrs100.dialog.DialogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @TODO 付款记录
 */
public class PaymentRecordActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    @ViewInject(R.id.listViewPaymentRecord)
    public AutoListView recordListView;
    @ViewInject(R.id.relativeNoData)
    public RelativeLayout noDataLayout;
    @ViewInject(R.id.textTotalNeedPayment)
    public TextView totalNeedPaymentText;
    @ViewInject(R.id.textTotalHavePaid)
    public TextView totalHavePaidText;

    private String orderId;
    /**
     * Starts at 1; onRefresh resets it to 1, and onLoad increments it before each request.
     */
    int pageNo = 1;
    /**
     * Static so another screen can ask for a reload without holding a reference to this activity;
     * onResume clears it as it refreshes.
     */
    public static boolean shouldRefresh;
    private PaymentRecordAdapter adapter;
    DtoGeneralOrderPaymentRecordList recordListDto;
    /**
     * The adapter is given this list. Its contents are replaced on page 1 and appended to on later
     * pages.
     */
    public List<EntityGeneralOrderPaymentRecordList> recordItems = new ArrayList<>();
    ConstantTokenType tokenType;
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        tokenType = ((ConstantTokenType) intent.getSerializableExtra("tokenType"));
        if(tokenType != null && tokenType == ConstantTokenType.ENTERPRISE_TOKEN){
            setContentView(R.layout.activity_payment_record_enterprise);
        }else if(tokenType != null && tokenType == ConstantTokenType.EMPLOYEE_TOKEN){
            setContentView(R.layout.activity_payment_record_employee);
        }else{
            tokenType = ConstantTokenType.PERSONAL_TOKEN;
            setContentView(R.layout.activity_payment_record);
        }

        subTag = "付款记录页面";
        init();
    }

    @Override
    protected void initData() {
        orderId = intent.getStringExtra("orderId");
        if (TextUtils.isEmpty(orderId)) {
            DialogUtils2.showShortToast(context,"数据加载有误,请稍后重试");
            this.finish();
            return;
        }
        // Clearing the flag here stops a value left from an earlier visit from starting a second
        // load on the first onResume, since loadRecords already runs below.
        shouldRefresh = false;
        adapter = new PaymentRecordAdapter(recordListView,recordItems,R.layout.list_item_payment_record);
        recordListView.setOnRefreshListener(this);
        recordListView.setOnLoadListener(this);
        recordListView.setAdapter(adapter);
        loadRecords();
    }

    @Override
    protected void initListener() {
        recordListView.setOnItemClickListener(new PaymentRecordItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;

        }
    }

    private void loadRecords(){
        OrderNetwork.getTimestamp().getOrderPaymentRecordList(tokenType,orderId,pageNo, new PaymentRecordCallback(this, this));
    }

    final void showLoadFailure(){
        // The no-data view shows on a first-page failure, or on a later-page failure when no rows
        // are held.
        noDataLayout.setVisibility(pageNo == 1 || recordItems.isEmpty() ? View.VISIBLE : View.GONE);
        if (pageNo == 1) {
            // A failed refresh drops the old rows so they are not shown as current.
            recordItems.clear();
            recordListView.onRefreshComplete();
        } else {
            recordListView.onLoadComplete();
        }
        // Footer state 0 is used only on failure; success uses 1 or 2.
        recordListView.setFooterState(0);
        adapter.refresh(recordItems);
    }

    final void showRecords(){
        recordListView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        if (pageNo == 1) {
            recordItems.clear();
            recordListView.onRefreshComplete();
        } else {
            recordListView.onLoadComplete();
        }
        // recordListDto must hold the fetched page before this is called, and rows from a later
        // page are appended after the existing ones.
        recordItems.addAll(recordListDto.itemList);
        try {
            // For example, 20 rows held against a totalCount of "20" sets state 1, while 10
            // against "20" sets state 2.
            if (recordItems.size() >= Integer.parseInt(recordListDto.totalCount)) {
                recordListView.setFooterState(1);
            } else {
                recordListView.setFooterState(2);
            }
        } catch (Exception e) {
            recordListView.setFooterState(1);
            MLog.e("PaymentRecordActivity", "successLoadData" + e.toString());
        }

        adapter.refresh(recordItems);
    }

    @Override
    public void onLoad() {
        pageNo = pageNo + 1;
        loadRecords();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadRecords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one refresh request leads to exactly one
        // reload.
        if(shouldRefresh){
            shouldRefresh = false;
            onRefresh();
        }
    }
}
