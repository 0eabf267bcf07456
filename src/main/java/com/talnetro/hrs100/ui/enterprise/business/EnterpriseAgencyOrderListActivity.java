/*
 * Shows one employee's paged agency order records for an enterprise account. The business type
 * from the launching intent picks the title, the summary label and which of three
 * InsuredOrderNetwork list requests is sent. initData reads the intent extras, wires the adapter
 * and the AutoListView listeners, then requests page 1, and each request hands this activity to a
 * callback object whose results land in showOrders or showNoData. pageIndex is the shared paging
 * state: onRefresh resets it to 1, onLoad advances it and showNoData steps it back. The static
 * needRefresh flag lets another screen make onResume reload page 1.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.InsuredAgencyOrderAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.dialog.ActivityEventManager;
import com.talnetro.hrs100.dto.DtoInsuredAgencyOrderList;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityInsuredAgencyOrder;
import com.talnetro.hrs100.network.InsuredOrderNetwork;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class EnterpriseAgencyOrderListActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    /**
     * Static, so other screens can set it. initData clears it, and onResume reloads from page 1
     * while it is true.
     */
    public static boolean needRefresh = false;
    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle relativeTitle;
    @ViewInject(R.id.listViewAgencyRecord)
    AutoListView agencyRecordListView;
    @ViewInject(R.id.textPaymentDigest)
    TextView paymentDigestText;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;
    /**
     * Read from the "businessTypeFlag" extra. Only 1, 2 and 3 set a title and typeLabel, and only
     * these send a request in loadOrders.
     */
    public int businessType;
    /**
     * The latest response page. showOrders reads its summary fields and itemList, so it must be
     * assigned before showOrders runs.
     */
    DtoInsuredAgencyOrderList agencyOrderList;

    private InsuredAgencyOrderAdapter agencyRecordAdapter;
    private EntityInsured insured;
    private String typeLabel;
    /**
     * Rows accumulated across pages. The adapter receives this same instance, so the list is
     * cleared and appended in place, not replaced.
     */
    public List<EntityInsuredAgencyOrder> orderItems = new ArrayList<>();

    /**
     * A 1-based page number. Page 1 means a full reload and any higher value means an appended
     * page.
     */
    private int pageIndex = 1;

    /**
     * Copied from the intent's EntityInsured in initData and sent with every list request.
     */
    private long employeeId = 0;

    /**
     * Launch helper. Its extra keys "entity1" and "businessTypeFlag" must match the ones read in
     * initData.
     */
    public static void start(Context context, int businessType, EntityInsured employeeInfo) {
        Intent intent = new Intent(context, EnterpriseAgencyOrderListActivity.class);
        intent.putExtra("entity1", employeeInfo);
        intent.putExtra("businessTypeFlag", businessType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_agency_record_list);
        subTag = "企业员工代理业务列表页面";
        init();
    }

    @Override
    protected void initData() {
        needRefresh = false;
        Intent intent = getIntent();
        // A missing extra defaults to 1, the first record type.
        businessType = intent.getIntExtra("businessTypeFlag", 1);
        switch (businessType) {
            case 1:
                relativeTitle.setTitleText("社保记录");
                typeLabel = "社保";
                relativeTitle.setImageRightVisible(View.VISIBLE);
                break;

            case 2:
                relativeTitle.setTitleText("公积金记录");
                typeLabel = "公积金";
                relativeTitle.setImageRightVisible(View.VISIBLE);
                break;

            case 3:
                relativeTitle.setTitleText("个税记录");
                relativeTitle.setImageRightVisible(View.GONE);
                typeLabel = "个税";
                break;
        }
        insured = (EntityInsured) intent.getSerializableExtra("entity1");
        // Without the entity a toast is shown and the screen closes before the adapter or
        // listeners exist, so no request is sent.
        if (insured == null) {
            showShortToast("请选择您要查询的业务");
            finish();
        } else {
            ActivityEventManager.getInstance().addActivity(this);
            employeeId = insured.employeeId;
            // The adapter is built on orderItems, which showOrders and showNoData later change in
            // place before calling refresh.
            agencyRecordAdapter = new InsuredAgencyOrderAdapter(agencyRecordListView, orderItems, R.layout.list_item_insured_agency_record);
            agencyRecordAdapter.setTokenType(ConstantTokenType.ENTERPRISE_TOKEN);
            agencyRecordListView.setAdapter(agencyRecordAdapter);
            agencyRecordListView.setOnRefreshListener(this);
            agencyRecordListView.setOnLoadListener(this);
            loadOrders();
        }
    }

    /**
     * Each business type has its own endpoint and callback class. All three send the enterprise
     * token, employeeId and the current pageIndex.
     */
    private void loadOrders() {
        switch (businessType) {
            case 1:
                InsuredOrderNetwork.getTimestamp().getSiOrderList(ConstantTokenType.ENTERPRISE_TOKEN, employeeId, pageIndex, new InsuredOrderListCallback(this, this));
                break;

            case 2:
                InsuredOrderNetwork.getTimestamp().getAfOrderList(ConstantTokenType.ENTERPRISE_TOKEN, employeeId, pageIndex, new InsuredOrderListRefreshCallback(this, this));
                break;

            case 3:
                InsuredOrderNetwork.getTimestamp().getItOrderList(ConstantTokenType.ENTERPRISE_TOKEN, employeeId, pageIndex, new InsuredOrderListReloadCallback(this, this));
                break;
        }
    }

    @Override
    protected void initListener() {
        agencyRecordListView.setOnItemClickListener(new InsuredOrderItemClickListener(this));
    }

    public void showOrders() {
        // For example, payMonths 12 and totalMoney 3600 with typeLabel "社保" give "累计缴纳 12 个月社保，共缴费
        // 3600 元". The summary is updated even when the page is empty.
        String digest = "累计缴纳 " + agencyOrderList.payMonths + " 个月" + typeLabel + "，共缴费 " + agencyOrderList.totalMoney + " 元";
        paymentDigestText.setText(digest);
        // An empty first page hides the whole list. An empty later page keeps the items already
        // loaded on show and steps pageIndex back.
        if (ListUtils.isEmpty(agencyOrderList.itemList)) {
            showNoData();
        } else {
            agencyRecordListView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // Page 1 replaces the rows and ends the pull-to-refresh. A later page is appended and
            // ends the load-more state.
            if (pageIndex == 1) {
                orderItems.clear();
                agencyRecordListView.onRefreshComplete();
            } else {
                agencyRecordListView.onLoadComplete();
            }
            orderItems.addAll(agencyOrderList.itemList);
            // Footer state 2 stays while fewer rows than totalCount are loaded, and 1 is set once
            // all are. For example, 20 rows of 45 gives 2, and 45 of 45 gives 1.
            if (orderItems.size() < agencyOrderList.totalCount) {
                agencyRecordListView.setFooterState(2);
            } else {
                agencyRecordListView.setFooterState(1);
            }
            agencyRecordAdapter.refresh(orderItems);
        }
    }

    /**
     * Called for an empty page. Page 1 shows the no-data layout and empties the list, while a
     * later page only undoes the page advance made in onLoad.
     */
    public void showNoData() {
        if (pageIndex == 1) {
            noDataLayout.setVisibility(View.VISIBLE);
            agencyRecordListView.setVisibility(View.GONE);
            orderItems.clear();
            agencyRecordListView.onRefreshComplete();
        } else {
            pageIndex -= 1;
            agencyRecordListView.onLoadComplete();
        }
        // Footer state 0 is set in both branches, so an empty page always ends further paging.
        agencyRecordListView.setFooterState(0);
        agencyRecordAdapter.refresh(orderItems);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;

            // The right title image is only made visible for types 1 and 2. It asks the network
            // layer to enable the business and create an order for this employee, narrowing
            // employeeId from long to int.
            case R.id.btnImageRight:
                if (insured != null) {
                    InsuredOrderNetwork.getTimestamp().enableBusinessAndCreateOrder(this, (int) insured.employeeId, businessType);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            onRefresh();
        }
    }

    @Override
    public void onLoad() {
        // pageIndex is advanced before the request; showNoData steps it back when a later page
        // fails or comes back empty.
        pageIndex += 1;
        loadOrders();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrders();
    }
}
