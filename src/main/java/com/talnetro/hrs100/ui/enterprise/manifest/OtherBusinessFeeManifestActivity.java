/*
 * Lists the deductions and refunds of one month in a paging list, either paid history or unpaid
 * according to the manifestType extra, filtered by tab and business. tabType and bizCode together
 * form the filter. A tab click resets bizCode to that tab's first option and reloads page 1. The
 * title's right button toggles the business grid and, on 确定, reloads page 1 with the current
 * values. The grid starts with a single "全部" option, and the deduction and refund option lists are
 * requested at start. Page 1 replaces the list, and later pages append to it.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.OtherFeeAdapter;
import com.talnetro.hrs100.adapter.PaymentTypeAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoOtherFeeList;
import com.talnetro.hrs100.entity.EntityBusinessPersonPayment;
import com.talnetro.hrs100.entity.EntityOtherFee;
import com.talnetro.hrs100.network.EnterpriseManifestApi;
import com.talnetro.hrs100.network.EnterpriseNetwork;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 其它业务费用账单页面：扣费与退费，可按扣款类型（标签）及业务筛选
 */
public class OtherBusinessFeeManifestActivity extends BaseActivity implements AutoListView.OnLoadListener,
        AutoListView.OnRefreshListener {

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;
    @ViewInject(R.id.listViewManifest)
    AutoListView manifestListView;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;
    @ViewInject(R.id.relativeSelectType)
    RelativeLayout filterLayout;    //"筛选"布局
    @ViewInject(R.id.linearBusinessSelect)
    LinearLayout businessSelectLayout;  //业务选择，有业务时才显示
    @ViewInject(R.id.gridBusiness)
    GridView businessGrid;
    @ViewInject(R.id.textTabAll)
    TextView tabAllText;
    @ViewInject(R.id.textTabDeduct)
    TextView tabDeductText;
    @ViewInject(R.id.textTabRefund)
    TextView tabRefundText;

    private String startDate;
    /**
     * HISTORY, which is also the default, loads history deductions; any other value loads unpaid
     * ones.
     */
    private int manifestType;

    /**
     * 0 全部, 1 扣费, 2 退费. It is sent as the deduction query's dealType while no business is
     * chosen, and picks the options that the business grid shows.
     */
    int tabType = 0;
    /**
     * The chosen business; empty means the query filters by tabType instead. It starts as the
     * bizCode that the bill passed, which is also the "全部" entry of tab 0.
     */
    String bizCode;

    List<EntityBusinessPersonPayment> businessList = new ArrayList<>();    //全部业务
    List<EntityBusinessPersonPayment> businessOptions = new ArrayList<>(); //扣费业务
    List<EntityBusinessPersonPayment> otherBusinessOptions = new ArrayList<>();    //退费业务
    /**
     * One adapter serves all three tabs; refresh swaps its data between the three lists.
     */
    PaymentTypeAdapter businessAdapter;

    int page = 1;
    DtoOtherFeeList otherFeeListDto;
    List<EntityOtherFee> otherFeeList = new ArrayList<>();
    private OtherFeeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_business_fee_manifest);
        subTag = "其它业务费用账单页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        startDate = intent.getStringExtra("startDate");
        bizCode = intent.getStringExtra("bizCode");
        manifestType = intent.getIntExtra("manifestType", ManifestType.HISTORY);


        // Tab 0's only built-in option: choosing it puts the bill's own bizCode back as the
        // filter.
        businessList.add(new EntityBusinessPersonPayment(bizCode, "全部"));
        businessAdapter = new PaymentTypeAdapter(businessGrid, businessList, R.layout.grid_item_pay_type);
        businessGrid.setAdapter(businessAdapter);
        // Colours the tabs for the initial tabType 0 before any click.
        showTab();

        adapter = new OtherFeeAdapter(manifestListView, otherFeeList, R.layout.list_item_other_fee);
        manifestListView.setOnRefreshListener(this);
        manifestListView.setOnLoadListener(this);
        manifestListView.setAdapter(adapter);

        //扣费及退费的业务
        EnterpriseNetwork.getInstance().getGeneralServicesByDealType(1, new GeneralBusinessListCallback(this, context));
        // Deduction (dealType 1) and refund (dealType 2) businesses are requested for the grid;
        // none of these requests waits for another or for the first page below.
        EnterpriseNetwork.getInstance().getGeneralServicesByDealType(2, new GeneralBusinessOtherListCallback(this, context));
        loadData();
    }

    @Override
    protected void initListener() {
        businessGrid.setOnItemClickListener(new OtherBusinessItemClickListener(this));
        manifestListView.setOnItemClickListener(new OtherFeeItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
            // Tapping outside the filter panel closes it without reloading and puts the button
            // back to 筛选.
            case R.id.viewView:
                titleBar.setRightBtnText("筛选");
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.btnRight:
                // The right button's text holds the panel state: 筛选 opens the grid on the current
                // tab's options, and 确定 closes it and reloads from page 1 with the current tabType
                // and bizCode.
                if (TextUtils.equals(titleBar.getRightBtnText(), "筛选")) {
                    businessAdapter.refresh(tabOptions());
                    filterLayout.setVisibility(View.VISIBLE);
                    titleBar.setRightBtnText("确定");
                } else {
                    filterLayout.setVisibility(View.GONE);
                    titleBar.setRightBtnText("筛选");
                    page = 1;
                    loadData();
                }
                break;
            case R.id.textTabAll:
                selectTab(0);
                break;
            case R.id.textTabDeduct:
                selectTab(1);
                break;
            case R.id.textTabRefund:
                selectTab(2);
                break;
        }
    }

    /**
     * A tab starts on its "全部" option and reloads from the first page.
     */
    private void selectTab(int type) {
        tabType = type;
        List<EntityBusinessPersonPayment> options = tabOptions();
        // An empty option list, for example before the refund businesses arrive, leaves bizCode
        // empty.
        bizCode = options.isEmpty() ? "" : options.get(0).bizCode;
        // Reset before refresh so that the highlighted cell is the first option, which matches
        // bizCode.
        businessAdapter.setSelectedPosition(0);
        businessAdapter.refresh(options);
        showTab();
        page = 1;
        loadData();
    }

    private List<EntityBusinessPersonPayment> tabOptions() {
        if (tabType == 1) {
            return businessOptions;
        } else if (tabType == 2) {
            return otherBusinessOptions;
        }
        return businessList;
    }

    private void showTab() {
        // The chosen tab takes title_color and the other two take text_color.
        int normal = ContextCompat.getColor(context, R.color.text_color);
        int selected = ContextCompat.getColor(context, R.color.title_color);
        tabAllText.setTextColor(tabType == 0 ? selected : normal);
        tabDeductText.setTextColor(tabType == 1 ? selected : normal);
        tabRefundText.setTextColor(tabType == 2 ? selected : normal);
    }

    final void loadData() {
        // Both loaders get the same month, page, tabType and bizCode; only the endpoint and the
        // callback differ.
        if (manifestType == ManifestType.HISTORY) {
            EnterpriseManifestApi.getTimestamp().loadHistoryDeductions(startDate, page, tabType, bizCode,
                    new OtherFeeListCallback(this, context));
        } else {
            EnterpriseManifestApi.getTimestamp().loadUnpaidDeductions(startDate, page, tabType, bizCode,
                    new OtherFeeListLoadCallback(this, context));
        }
    }

    final void showLoadError() {
        // On page 1 a failure empties the list behind the no-data layout; on later pages the
        // loaded rows stay.
        noDataLayout.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        if (page == 1) {
            otherFeeList.clear();
            manifestListView.onRefreshComplete();
        } else {
            manifestListView.onLoadComplete();
        }
        manifestListView.setFooterState(0);
        adapter.refresh(otherFeeList);
    }

    /**
     * Reads otherFeeListDto without a null check, so it must be set before this call.
     */
    final void showLoadSuccess() {
        noDataLayout.setVisibility(View.GONE);
        if (page == 1) {
            otherFeeList.clear();
            manifestListView.onRefreshComplete();
        } else {
            manifestListView.onLoadComplete();
        }
        if (otherFeeListDto.itemList != null) {
            otherFeeList.addAll(otherFeeListDto.itemList);
        }
        // Example: with totalCount 12 and pages of 10 and 2, the first page gives 10 < 12 and
        // footer state 2; the second gives 12 >= 12 and footer state 1.
        if (otherFeeList.size() >= otherFeeListDto.totalCount) {
            manifestListView.setFooterState(1);
        } else {
            manifestListView.setFooterState(2);
        }
        adapter.refresh(otherFeeList);
    }

    @Override
    public void onLoad() {
        // Asks for the next page; showLoadSuccess appends its rows to otherFeeList.
        page++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current tab and business filter.
        page = 1;
        loadData();
    }
}
