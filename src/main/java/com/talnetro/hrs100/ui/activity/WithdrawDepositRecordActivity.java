/*
 * Shows paged withdraw records in a list that supports pull-to-refresh and load-more. pageIndex
 * starts at 1; onRefresh resets it to 1 and onLoad increments it, and both call loadRecords, which
 * requests that page and recordType with a WithdrawRecordCallback. showRecords reads recordResult,
 * so that field must be set before showRecords runs. The records list is shared with the adapter,
 * which is refreshed from it after every outcome.
 */
package com.talnetro.hrs100.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.WithdrawRecordAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoWithdrawRecordList;
import com.talnetro.hrs100.entity.EntityWithdrawRecord;
import com.talnetro.hrs100.network.PromotionNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class WithdrawDepositRecordActivity extends BaseActivity implements
        AutoListView.OnLoadListener, AutoListView.OnRefreshListener{

    @ViewInject(R.id.listRecord)
    AutoListView listRecord;
    List<EntityWithdrawRecord> records = new ArrayList<>();
    DtoWithdrawRecordList recordResult;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataView;
    private WithdrawRecordAdapter adapter;
    /**
     * A 1-based page number; showNoData rolls it back when a later page comes back empty.
     */
    int pageIndex = 1;
    /**
     * Sent as the record type with every request; this class never changes it from 0.
     */
    int recordType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        subTag = "提现记录页面";
        init();
    }

    @Override
    protected void initData() {
        adapter  = new WithdrawRecordAdapter(listRecord, records, R.layout.list_item_withdraw_record);
        listRecord.setOnLoadListener(this);
        listRecord.setOnRefreshListener(this);
        listRecord.setAdapter(adapter);
        loadRecords();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    private void loadRecords() {
        PromotionNetwork.getTimestamp().getWithdrawRecordList(pageIndex, recordType, new WithdrawRecordCallback(this,context));
    }

    final void showNoData(){
        // An empty first page hides the list, shows the no-data view and clears the records. An
        // empty later page undoes the increment, so page 3 coming back empty leaves pageIndex at 2
        // and the next onLoad asks for page 3 again.
        if (pageIndex == 1) {
            listRecord.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            records.clear();
            listRecord.onRefreshComplete();
        } else {
            pageIndex--;
            listRecord.onLoadComplete();
        }
        listRecord.setFooterState(0);
        adapter.refresh(records);
    }

    final void showRecords() {
        listRecord.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        // Page 1 replaces the list contents; later pages append to them.
        if (pageIndex == 1) {
            records.clear();
            listRecord.onRefreshComplete();
        } else {
            listRecord.onLoadComplete();
        }
        records.addAll(recordResult.itemList);
        // With totalCount 25, 20 rows shown and 5 more arriving, 25 ≥ 25 sets footer state 1;
        // fewer rows than the total set state 2.
        if (records.size() >= recordResult.totalCount)
            listRecord.setFooterState(1);
        else
            listRecord.setFooterState(2);
        adapter.refresh(records);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from the first page, and showRecords then clears the earlier rows
        // before adding the new ones.
        pageIndex = 1;
        loadRecords();
    }

    @Override
    public void onLoad() {
        pageIndex++;
        loadRecords();
    }
}
