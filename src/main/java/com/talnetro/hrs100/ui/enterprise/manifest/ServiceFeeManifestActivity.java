/*
 * Lists the service-fee bills of one business, either as history or as unpaid fees, chosen by the
 * "manifestType" extra and filterable by city. The "entity1" extra gives the title and the city
 * list, and "全部城市" with id 0 is put in front of the cities. The title bar's right button is the
 * filter state: "筛选" opens the city grid, and "确定" closes it and reloads with the chosen cityId.
 * loadData sends one request per call, and showLoadSuccess or showLoadError then replaces the
 * rows. showLoadSuccess reads manifestListDto, so that field must be set before it is called.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.CitySelectAdapter;
import com.talnetro.hrs100.adapter.ServiceFeeManifestAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoServiceFeeManifestList;
import com.talnetro.hrs100.entity.EntityEnterpriseBusinessManifest;
import com.talnetro.hrs100.entity.EntityPayCity;
import com.talnetro.hrs100.entity.EntityServiceFeeManifest;
import com.talnetro.hrs100.network.EnterpriseManifestApi;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 服务费账单页面：历史交易的服务费或应缴的服务费，可按城市筛选
 */
public class ServiceFeeManifestActivity extends BaseActivity {

    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;
    @ViewInject(R.id.listViewManifest)
    ListView manifestListView;  //服务费账单列表
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;
    @ViewInject(R.id.gridCity)
    GridView cityGrid;
    @ViewInject(R.id.relativeSelectType)
    RelativeLayout filterLayout;    //"筛选"布局

    /**
     * Passed unchanged to both load requests; a missing extra leaves it null.
     */
    String startDate;   //传过来的日期
    int manifestType;   //历史交易账单，或者是应缴费账单

    DtoServiceFeeManifestList manifestListDto;
    List<EntityServiceFeeManifest> manifestList = new ArrayList<>();
    private ServiceFeeManifestAdapter manifestAdapter;

    //城市数据
    List<EntityPayCity> cityList;
    CitySelectAdapter cityAdapter;
    /**
     * Set by a tap on a city; the list is reloaded with it when the filter is confirmed. 0 is the
     * "全部城市" entry and sends no city.
     */
    int cityId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_fee_manifest);
        subTag = "服务费账单页面";
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no extra the page shows history bills.
        manifestType = intent.getIntExtra("manifestType", ManifestType.HISTORY);
        startDate = intent.getStringExtra("startDate");

        EntityEnterpriseBusinessManifest entity = (EntityEnterpriseBusinessManifest) intent.getSerializableExtra("entity1");
        if (entity == null) {
            showShortToast("数据有误，请稍后重试！");
            // The rest of the setup sits in the else branch, so nothing below runs without an
            // entity.
            finish();
        } else {
            titleBar.setTitleText(entity.bizCodeName + "清单");

            // An empty list is put in so that the insert below cannot fail on null.
            if (entity.cityList == null) {
                entity.cityList = new ArrayList<>();
            }
            // This is the entity's own list, so the insert below also changes the entity read from
            // the intent.
            cityList = entity.cityList;
            // With the all-city entry at index 0, the first real city sits at grid position 1.
            cityList.add(0, new EntityPayCity(0, "全部城市"));    //默认加一个全部城市
            cityAdapter = new CitySelectAdapter(cityGrid, cityList, R.layout.grid_item_pay_type);
            cityGrid.setAdapter(cityAdapter);

            manifestAdapter = new ServiceFeeManifestAdapter(context);
            // The adapter shows rows in the same mode as the request type chosen in loadData.
            manifestAdapter.setViewMode(manifestType);
            // The adapter is given the same list object that the two show methods clear and
            // refill.
            manifestAdapter.setManifests(manifestList);
            manifestListView.setAdapter(manifestAdapter);

            loadData();
        }
    }

    @Override
    protected void initListener() {
        cityGrid.setOnItemClickListener(new CityItemClickListener(this));
        manifestListView.setOnItemClickListener(new ServiceFeeItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing the filter by tapping outside does not reload and does not reset cityId, so
            // a city tapped here is still used by the next load.
            case R.id.viewView:
                titleBar.setRightBtnText("筛选");
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.buttonReturn:
                finish();
                break;
            case R.id.btnRight:
                // The button text stands for the filter state, so the text must be set back to
                // "筛选" whenever the filter closes.
                if (TextUtils.equals(titleBar.getRightBtnText(), "筛选")) {
                    filterLayout.setVisibility(View.VISIBLE);
                    titleBar.setRightBtnText("确定");
                } else {
                    filterLayout.setVisibility(View.GONE);
                    titleBar.setRightBtnText("筛选");
                    // Reloads with the current cityId; 0 sends no city filter.
                    loadData();
                }
                break;
        }
    }

    /**
     * 根据清单类型加载服务费账单，业务类型不限
     */
    final void loadData() {
        // History and unpaid bills use different API calls and different callback classes, but
        // both send the same date and city.
        if (manifestType == ManifestType.HISTORY) {
            EnterpriseManifestApi.getTimestamp().loadHistoryServiceFees(startDate, cityId, 0,
                    new ServiceFeeListCallback(this, context));
        } else {
            EnterpriseManifestApi.getTimestamp().loadUnpaidServiceFees(startDate, cityId, 0,
                    new ServiceFeeListLoadCallback(this, context));
        }
    }

    /**
     * Emptying the list stops old rows from showing again once the list view is made visible.
     */
    final void showLoadError() {
        manifestListView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        manifestList.clear();
        manifestAdapter.notifyDataSetChanged();
    }

    final void showLoadSuccess() {
        noDataLayout.setVisibility(View.GONE);
        manifestListView.setVisibility(View.VISIBLE);
        manifestList.clear();
        // There is no paging here, so each load replaces every row.
        manifestList.addAll(manifestListDto.itemList);
        manifestAdapter.setManifests(manifestList);
        manifestAdapter.notifyDataSetChanged();
    }
}
