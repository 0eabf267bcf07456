/*
 * Shows one service-fee manifest passed in by intent, in either history or should-pay mode, and
 * lists its fee items below. initData reads the extras, closes the screen if the entity is absent,
 * fills the header through renderDetail, sets up the adapter in the matching view mode and then
 * requests the items. The request's callback writes into the package-visible items and adapter
 * fields, so both must exist before loadItems runs. manifestType selects both the header layout
 * and which API call and callback are used.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.ServiceFeeDetailAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.entity.EntityServiceFeeManifest;
import com.talnetro.hrs100.network.EnterpriseManifestApi;
import com.talnetro.hrs100.prefs.CityDatabase;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 服务费账单详情
 */
public class ServiceFeeManifestDetailActivity extends BaseActivity {

    @ViewInject(R.id.textAccountName) TextView accountNameText; //商户名称
    @ViewInject(R.id.textShouldCity) TextView shouldCityText; //应缴账单城市
    @ViewInject(R.id.textDeadline) TextView deadlineText; //缴费期限
    @ViewInject(R.id.listViewManifest) ListView manifestListView;

    @ViewInject(R.id.textShouldPay) TextView shouldPayText; //应缴服务费
    @ViewInject(R.id.relativeShouldPay) RelativeLayout shouldPayLayout;

    @ViewInject(R.id.textShouldPayTag) TextView shouldPayTagText; //"未付：" 或 "待托收："
    @ViewInject(R.id.textBelongMonthTag) TextView belongMonthTagText; //隶属年月
    @ViewInject(R.id.textBelongMonth) TextView belongMonthText; //具体年月
    @ViewInject(R.id.textHistoryCity) TextView historyCityText; //历史交易缴费城市
    @ViewInject(R.id.textHavePay) TextView havePayText; //已缴费
    @ViewInject(R.id.textTotalPay) TextView totalPayText; //总金额

    @ViewInject(R.id.relativeHistoryPay) RelativeLayout historyPayLayout; //历史交易缴费

    /**
     * The manifest passed in under the extra key entity1; every render and request reads it, so it
     * must be non-null before renderDetail.
     */
    private EntityServiceFeeManifest entity;
    /**
     * The date passed by the list screen and sent with each item request.
     */
    private String startDate;
    /**
     * Package-visible so the item callbacks can call setItems and notifyDataSetChanged; it is
     * created in initData before loadItems.
     */
    ServiceFeeDetailAdapter adapter ;
    private int manifestType; //历史交易账单，或者是应缴费账单
    private CityDatabase cityDb;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_fee_manifest_detail);

        subTag = "服务费账单详情页面";

        init();
    }

    @Override protected void initData() {
        Intent intent = getIntent();
        // A missing manifestType defaults to HISTORY, so the history header and request are used.
        manifestType = intent.getIntExtra("manifestType", ManifestType.HISTORY);
        startDate = intent.getStringExtra("startDate");
        entity = (EntityServiceFeeManifest) intent.getSerializableExtra("entity1");
        if (entity == null) {
            showShortToast("数据有误，请稍后重试！");
            // finish() does not end this method, so the else branch is what keeps the rest from
            // touching the null entity.
            finish();
        }else{
            cityDb = new CityDatabase(context);

            renderDetail();

            // The adapter is created after renderDetail and before loadItems, because the item
            // callbacks dereference it when a response arrives.
            adapter = new ServiceFeeDetailAdapter(context);
            adapter.setViewMode(manifestType);
            manifestListView.setAdapter(adapter);

            loadItems();
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    private void renderDetail() {
        accountNameText.setText(entity.businessName); //商户名称

        // Looks up the city by cityId in the local city database; a null result leaves cityText
        // empty.
        EntityNewCity city = cityDb.queryCity(entity.cityId, ""); //城市Id
        // The raw cityName set here is kept in history mode; in should-pay mode it is replaced by
        // cityText, or the view is hidden.
        shouldCityText.setText(entity.cityName);

        //查询参保隶属城市
        String cityText = "";
        if (city != null) {
            cityText = city.SecondName + " " + city.Name;
        }

        if (manifestType == ManifestType.HISTORY) { //历史交易账单

            historyPayLayout.setVisibility(View.VISIBLE);
            shouldPayLayout.setVisibility(View.GONE);

            // For NO_CITY_TYPE and NO_CITY_TYPE_OTHER, the month tag, month and city views are
            // hidden; the else branch is the only place they are filled.
            if (entity.bizCodeType == ManifestBizCodes.NO_CITY_TYPE ||
                    entity.bizCodeType == ManifestBizCodes.NO_CITY_TYPE_OTHER) {
                belongMonthText.setVisibility(View.GONE);
                belongMonthTagText.setVisibility(View.GONE);
                historyCityText.setVisibility(View.GONE);
            }else {
                belongMonthText.setVisibility(View.VISIBLE);
                belongMonthTagText.setVisibility(View.VISIBLE);
                historyCityText.setVisibility(View.VISIBLE);

                historyCityText.setText(cityText);
                belongMonthText.setText(ServiceDateUtils.getYearMonth(entity.planMonth)); //隶属年月
            }

            havePayText.setText(NumberUtils.formatFloatNumber(entity.paidMoney) + "元"); //已缴费
            totalPayText.setText(NumberUtils.formatFloatNumber(entity.money) + "元"); //总金额
        }else { //应缴账单

            historyPayLayout.setVisibility(View.GONE);
            shouldPayLayout.setVisibility(View.VISIBLE);

            if (entity.bizCodeType == ManifestBizCodes.NO_CITY_TYPE ||
                    entity.bizCodeType == ManifestBizCodes.NO_CITY_TYPE_OTHER) {
                shouldCityText.setVisibility(View.GONE);
            }else {
                shouldCityText.setVisibility(View.VISIBLE);

                //应缴账单城市
                shouldCityText.setText(cityText);
            }

            // COLLECTION_TYPE and COLLECTION_TYPE_OTHER switch the amount label; every other
            // bizCodeType uses the default label.
            if (entity.bizCodeType == ManifestBizCodes.COLLECTION_TYPE ||
                    entity.bizCodeType == ManifestBizCodes.COLLECTION_TYPE_OTHER) {
                shouldPayTagText.setText("待托收：");
            }else {
                shouldPayTagText.setText("未付：");
            }

            shouldPayText.setText(NumberUtils.formatFloatNumber(entity.money) + "元");//应缴服务费
            deadlineText.setText(ServiceDateUtils.getDate(entity.dueDate));
        }
    }

    /**
     * Shared with both item callbacks, which clear and refill it; List<Object> lets it hold either
     * user or other item entities.
     */
    List<Object> items = new ArrayList<>();
    // ListView的数据源
    private void loadItems() {
        // History mode uses loadHistoryServiceFeeItems with ServiceFeeDetailItemCallback; any
        // other manifestType uses loadUnpaidServiceFeeItems with ServiceFeeDetailItemAltCallback.
        // Both send startDate, cityId and bizCodeType.
        if (manifestType == ManifestType.HISTORY) {
            EnterpriseManifestApi.getTimestamp()
                    .loadHistoryServiceFeeItems(startDate, entity.cityId, entity.bizCodeType,
                            new ServiceFeeDetailItemCallback(ServiceFeeManifestDetailActivity.this, context));
        }else {
            EnterpriseManifestApi.getTimestamp()
                    .loadUnpaidServiceFeeItems(startDate, entity.cityId, entity.bizCodeType,
                            new ServiceFeeDetailItemAltCallback(ServiceFeeManifestDetailActivity.this, context));
        }
    }
}
