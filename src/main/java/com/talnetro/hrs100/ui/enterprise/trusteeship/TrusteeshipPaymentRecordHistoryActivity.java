/*
 * Lists the payment history of one employee within one account and pages through it, with a filter
 * panel for record type and payment scheme. While the panel is open, choices are held in the
 * selected fields. Only Save copies them into the applied fields, which are the values loadRecords
 * sends. The title's right-button text, "筛选" or "保存", also records whether the panel is open.
 * Response callbacks fill recordList and call showResult, or call refreshList when a page comes
 * back empty.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.PaymentRecordStatusAdapter;
import com.talnetro.hrs100.adapter.StringChoiceAdapter;
import com.talnetro.hrs100.adapter.TrusteeshipSchemeAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoHistoryPaymentRecordList;
import com.talnetro.hrs100.entity.EntityHistoryPaymentRecord;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentScheme;
import com.talnetro.hrs100.network.TrusteeshipApi;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 缴费记录历史明细页
 */
public class TrusteeshipPaymentRecordHistoryActivity extends BaseActivity implements
        AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    @ViewInject(R.id.listViewRecord)
    AutoListView listView;
    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;
    @ViewInject(R.id.relativeSelectType)
    RelativeLayout filterLayout;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;

    @ViewInject(R.id.gridRegisterType)
    GridView registerTypeGrid;
    @ViewInject(R.id.gridPaymentSchemeType)
    GridView schemeGrid;

    private int accountId;
    private PaymentRecordStatusAdapter adapter;
    /**
     * showResult reads this field, so it must hold the latest response before showResult is
     * called.
     */
    DtoHistoryPaymentRecordList recordList;
    private int employeeId;

    StringChoiceAdapter statusAdapter;
    List<String> statusList;
    TrusteeshipSchemeAdapter schemeAdapter;

    int page = 1;
    /**
     * Type 0 goes with the first label, "全部". Scheme -1 is the default sent when no scheme has
     * been applied.
     */
    private int appliedType = 0;
    /**
     * Pending choices. Closing the panel without saving leaves them unapplied, but they are kept
     * and a later Save applies them.
     */
    int selectedType = 0;
    private int appliedScheme = -1;
    int selectedScheme = -1;

    List<EntityHistoryPaymentRecord> records = new ArrayList<>();
    List<EntityTrusteeshipPaymentScheme> schemes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record_history);
        subTag = "历史缴费记录页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        accountId = intent.getIntExtra("accountId", 0);
        employeeId = intent.getIntExtra("employeeId", 0);

        // The adapter is given the records list, which is cleared and refilled in place.
        adapter = new PaymentRecordStatusAdapter(listView, records, R.layout.list_item_payment_history);
        listView.setOnLoadListener(this);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        // The filter grids are set up before the first request. The scheme list arrives on its own
        // through PaymentSchemeListCallback.
        initFilters();
        loadRecords();
    }

    @Override
    protected void initListener() {
        registerTypeGrid.setOnItemClickListener(new PaymentRecordHistoryItemClickListener(this));
        schemeGrid.setOnItemClickListener(new PaymentSchemeItemClickListener(this));
        listView.setOnItemClickListener(new PaymentRecordItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping outside the panel closes it without applying the pending filter.
            case R.id.viewView:
                titleBar.setRightBtnText("筛选");
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.buttonReturn:
                // The return button closes an open panel first, and only finishes the screen when
                // the panel is already hidden.
                if (filterLayout.getVisibility() == View.VISIBLE) {
                    titleBar.setRightBtnText("筛选");
                    filterLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.btnRight:
                // The button text tells the two states apart. "筛选" opens the panel and "保存"
                // applies the filter.
                if (TextUtils.equals(titleBar.getRightBtnText(), "筛选")) {
                    titleBar.setRightBtnText("保存");
                    filterLayout.setVisibility(View.VISIBLE);
                } else {
                    // Resetting to page 1 makes the filtered results replace the current list
                    // instead of being appended to it.
                    page = 1;
                    titleBar.setRightBtnText("筛选");
                    filterLayout.setVisibility(View.GONE);
                    appliedType = selectedType;
                    appliedScheme = selectedScheme;
                    loadRecords();
                }
                break;
        }
    }

    private void initFilters() {
        // The order of these labels fixes their positions at 0, 1 and 2.
        statusList = new ArrayList<>();
        statusList.add("全部");
        statusList.add("正常缴纳");
        statusList.add("补缴");
        statusAdapter = new StringChoiceAdapter(registerTypeGrid, statusList, R.layout.grid_item_pay_type);
        registerTypeGrid.setAdapter(statusAdapter);

        schemeAdapter = new TrusteeshipSchemeAdapter(schemeGrid, schemes, R.layout.grid_item_pay_type);
        schemeGrid.setAdapter(schemeAdapter);
        //加载缴费方案列表
        TrusteeshipApi.getInstance().loadSchemeList(
                accountId, 1, new PaymentSchemeListCallback(this, context));
    }

    /**
     * 加载列表数据
     */
    private void loadRecords() {
        // Only the applied filter values go into the request, never the pending ones.
        TrusteeshipApi.getInstance().loadPaymentRecordHistory(
                accountId,
                employeeId,
                appliedType,
                appliedScheme,
                page,
                new PaymentRecordListCallback(this, context));
    }

    /**
     * Handles an empty result. Page 1 empties the list, while a later page keeps loaded records,
     * steps the page back and ends the loading state. Footer state 0 is set here.
     */
    final void refreshList() {
        // For example, if page 3 comes back empty with 20 records loaded, the no-data layout stays
        // hidden, the page returns to 2 and the 20 records remain.
        noDataLayout.setVisibility(page == 1 || records.isEmpty() ? View.VISIBLE : View.GONE);
        if (page == 1) {
            records.clear();
            listView.onRefreshComplete();
        } else {
            page--;
            listView.onLoadComplete();
        }
        listView.setFooterState(0);
        adapter.refresh(records);
    }

    final void showResult(){
        noDataLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        if (page == 1) {
            records.clear();
            listView.onRefreshComplete();
        } else {
            listView.onLoadComplete();
        }
        records.addAll(recordList.itemList);
        // When every item is loaded the footer moves to state 1, and otherwise it stays at state 2
        // so the next page can be loaded.
        if (records.size() >= recordList.totalCount) {
            listView.setFooterState(1);
        } else {
            listView.setFooterState(2);
        }
        adapter.refresh(records);
    }

    @Override
    public void onLoad() {
        // If this page comes back empty, refreshList steps the counter back, so the same page is
        // requested again on the next load.
        page++;
        loadRecords();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords();
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves like the return button: it closes an open panel before it
        // leaves the screen.
        if(filterLayout.getVisibility() == View.VISIBLE){
            titleBar.setRightBtnText("筛选");
            filterLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
