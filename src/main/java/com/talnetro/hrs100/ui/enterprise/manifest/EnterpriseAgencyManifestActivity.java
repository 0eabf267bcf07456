/*
 * Shows a paged, searchable list of service records for one business code, with an optional city
 * filter chosen from a grid. initData takes the business entity from the intent, puts an
 * all-cities entry at the front of its city list, wires the adapters and list listeners and loads
 * page 1; if the entity is missing it closes the page instead. loadData picks one of ten
 * EnterpriseManifestApi calls from manifestType and bizCode, sending startDate, keyword, cityId
 * and page. Results arrive in showLoadSuccess, which reads dto, or in showLoadError, which rolls
 * page back after a failed load-more. The filter button toggles the grid and, on confirm, applies
 * defaultCityId and reloads from page 1.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.AgencyManifestAdapter;
import com.talnetro.hrs100.adapter.CitySelectAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dto.DtoBusinessSAIManifestList;
import com.talnetro.hrs100.entity.EntityBusinessSAIManifest;
import com.talnetro.hrs100.entity.EntityEnterpriseBusinessManifest;
import com.talnetro.hrs100.entity.EntityPayCity;
import com.talnetro.hrs100.network.EnterpriseManifestApi;
import com.talnetro.hrs100.view.MyRelativeTitle;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业服务清单页面
 */
public class EnterpriseAgencyManifestActivity extends BaseActivity implements AutoListView.OnLoadListener,
        AutoListView.OnRefreshListener {
    @ViewInject(R.id.editSearch)
    EditText searchEditText;
    @ViewInject(R.id.relativeTitle)
    MyRelativeTitle titleBar;
    @ViewInject(R.id.textNoSearchData)
    TextView noSearchDataText;
    @ViewInject(R.id.listViewManifest)
    AutoListView manifestListView;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;
    @ViewInject(R.id.gridCity)
    GridView cityGrid;

    @ViewInject(R.id.relativeSelectType)
    RelativeLayout filterLayout;    //"筛选"布局


    /**
     * Compared with the BZ0001, BZ0002, BZ0003, BZ0008 and BZ0009 names to pick the request and to
     * decide whether rows are clickable; a code matching none of them makes loadData send nothing.
     */
    String bizCode; //企业服务项目编码
    String bizCodeName; //企业服务项目名称

    private String startDate;   //传过来的日期
    /**
     * Defaults to HISTORY when the extra is absent; any other value takes the unpaid branch of
     * loadData.
     */
    private int manifestType;   //所选的清单类型

    /**
     * One-based page; onLoad increments it before a load-more, and showLoadError decrements it
     * again when that load fails.
     */
    int page = 1;   //默认加载的列表页数
    String keyword = "";    //搜索关键字

    //服务清单数据
    DtoBusinessSAIManifestList dto;
    /**
     * The same list object is handed to the adapter on every update; it is cleared only when page
     * 1 returns.
     */
    List<EntityBusinessSAIManifest> manifestList = new ArrayList<>();
    private AgencyManifestAdapter manifestAdapter;
    //城市数据
    List<EntityPayCity> cityList;
    CitySelectAdapter cityAdapter;

    /**
     * Package-private, so other classes in this package can set it; it only reaches requests when
     * the filter is confirmed and it is copied into cityId.
     */
    int defaultCityId = 0;
    /**
     * Private and assigned only on filter confirm, so requests sent before a confirm keep the
     * previous city; both fields start at 0.
     */
    private int cityId = 0; //筛选的城市id

    Handler handler;
    /**
     * Chooses which empty view a failed first page shows: the no-search-result text when true,
     * otherwise the no-data layout.
     */
    boolean noSearchResult;   //是否有搜索

    Runnable loadTask = new ManifestRefreshTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_agency_manifest); //设置布局
        subTag = "代理清单页面";    //标识
        init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        manifestType = intent.getIntExtra("manifestType", ManifestType.HISTORY);    //默认为历史清单
        startDate = intent.getStringExtra("startDate");

        // Without this entity the page shows a toast and finishes, and the rest of initData is
        // skipped, so the adapters and handler stay null.
        EntityEnterpriseBusinessManifest entity = (EntityEnterpriseBusinessManifest) intent.getSerializableExtra("entity1");
        //判断实体是否为空
        if (entity == null) { //提示并关闭当前页面
            showShortToast("数据有误，请稍后重试！");
            finish();
        } else {
            bizCode = entity.bizCode;   //业务编码
            bizCodeName = entity.bizCodeName;//业务名称
            titleBar.setTitleText(bizCodeName + "清单");
            //设置城市列表数据及表单数据
            if (entity.cityList == null) {
                // A missing city list is replaced by an empty one, so the all-cities entry can
                // still be inserted at index 0.
                entity.cityList = new ArrayList<>();
            }
            cityList = entity.cityList;
            // Inserted into the entity's own list, which cityList refers to; e.g. two cities from
            // the entity become three grid cells, with all-cities first.
            cityList.add(0, new EntityPayCity(0, "全部城市"));    //默认加一个全部城市
            cityAdapter = new CitySelectAdapter(cityGrid, cityList, R.layout.grid_item_pay_type);
            cityGrid.setAdapter(cityAdapter);

            manifestAdapter = new AgencyManifestAdapter(LayoutInflater.from(context));   //清单适配器
            manifestAdapter.setManifests(manifestList); //设置清单数据
            // The adapter also receives the business code, so its rows can differ by code.
            manifestAdapter.setRecordType(bizCode); //设置记录类型

            manifestListView.setOnRefreshListener(this);
            manifestListView.setOnLoadListener(this);
            manifestListView.setAdapter(manifestAdapter);   //设置适配器

            handler = new Handler();    //初始化handler
            //加载数据
            loadData();
        }
    }

    @Override
    protected void initListener() {
        cityGrid.setOnItemClickListener(new EnterpriseAgencyCityItemClickListener(this));  //城市点击监听事件

        // BZ0003 records get no row click listener; every other code, including a null bizCode,
        // gets AgencyManifestItemClickListener.
        if (!TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0003.name())) {
            manifestListView.setOnItemClickListener(new AgencyManifestItemClickListener(this));
        }

        searchEditText.addTextChangedListener(new ManifestSearchTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the filter panel and resets the label without changing cityId or reloading,
            // so an open selection is not applied.
            case R.id.viewView:
                titleBar.setRightBtnText("筛选");
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.buttonReturn: //返回按钮
                finish();
                break;
            case R.id.btnRight:
                // The right button's label holds the filter state: 筛选 means the panel is closed
                // and a tap opens it, and any other label means it is open, so a tap closes it,
                // applies the city and reloads.
                if (TextUtils.equals(titleBar.getRightBtnText(), "筛选")) {
                    filterLayout.setVisibility(View.VISIBLE);
                    titleBar.setRightBtnText("确定");
                } else {
                    filterLayout.setVisibility(View.GONE);
                    titleBar.setRightBtnText("筛选");
                    cityId = defaultCityId;
                    // Resetting to page 1 makes showLoadSuccess clear the old rows instead of
                    // appending the filtered ones to them.
                    page = 1;
                    loadData();
                }
                break;
        }
    }

    /**
     * 根据选择的清单类型及不同的业务分类来加载数据列表
     */
    final void loadData() {
        if (manifestType == ManifestType.HISTORY) {
            if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0001.name())) {
                EnterpriseManifestApi.getTimestamp().loadHistorySiAgents(startDate, keyword, cityId, page,
                        new AgencyManifestLoadCallback(this, context));
            } else if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0002.name())) {
                EnterpriseManifestApi.getTimestamp().loadHistoryAfAgents(startDate, keyword, cityId, page,
                        new AgencyManifestLoadCallback(this, context));
            } else if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                EnterpriseManifestApi.getTimestamp().loadHistorySiHosting(startDate, keyword, cityId, page,
                        new AgencyManifestLoadCallback(this, context));
            } else if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                EnterpriseManifestApi.getTimestamp().loadHistoryAfHosting(startDate, keyword, cityId, page,
                        new AgencyManifestLoadCallback(this, context));
            } else if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0003.name())) {
                EnterpriseManifestApi.getTimestamp().loadHistoryItAgents(startDate, keyword, cityId, page,
                        new AgencyManifestLoadCallback(this, context));
            }
        } else {
            if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0001.name())) {
                EnterpriseManifestApi.getTimestamp().loadUnpaidSiAgents(startDate, keyword, cityId, page,
                        new AgencyManifestLoadCallback(this, context));
            } else if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0002.name())) {
                // Unpaid BZ0002 is the only branch that reports through
                // EnterpriseAgencyListCallback instead of AgencyManifestLoadCallback.
                EnterpriseManifestApi.getTimestamp().loadUnpaidAfAgents(startDate, keyword, cityId, page,
                        new EnterpriseAgencyListCallback(this, context));
            } else if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0008.name())) {
                EnterpriseManifestApi.getTimestamp().loadUnpaidSiHosting(startDate, keyword, cityId, page,
                        new AgencyManifestLoadCallback(this, context));
            } else if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0009.name())) {
                EnterpriseManifestApi.getTimestamp().loadUnpaidAfHosting(startDate, keyword, cityId, page,
                        new AgencyManifestLoadCallback(this, context));
            } else if (TextUtils.equals(bizCode, ConstantsState.EnterpriseBusinessRecordType.BZ0003.name())) {
                EnterpriseManifestApi.getTimestamp().loadUnpaidItAgents(startDate, keyword, cityId, page,
                        new AgencyManifestLoadCallback(this, context));
            }
        }
    }

    /**
     * 加载实体数据出错，显示无数据
     */
    final void showLoadError() {
        // Unlike showLoadSuccess, this never changes the list view's own visibility; it only picks
        // which empty view is shown.
        if (page == 1) {
            if (noSearchResult) {   //有无清单列表
                noSearchDataText.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                noSearchDataText.setVisibility(View.GONE);
            }
        }

        if (page == 1) {
            manifestList.clear();
            manifestListView.onRefreshComplete();
        } else {
            // Rolls back the increment from onLoad, so the next load-more asks for the failed page
            // again, e.g. failed page 2 leaves page at 1.
            page--;
            manifestListView.onLoadComplete();
        }
        manifestListView.setFooterState(0);
        // The same list object is passed in again and then notified, so the adapter redraws from
        // the updated rows.
        manifestAdapter.setManifests(manifestList);
        manifestAdapter.notifyDataSetChanged();
    }

    /**
     * 加载实体数据成功
     */
    final void showLoadSuccess() {
        noSearchDataText.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        manifestListView.setVisibility(View.VISIBLE);
        if (page == 1) {
            manifestList.clear();
            manifestListView.onRefreshComplete();
        } else {
            manifestListView.onLoadComplete();
        }
        manifestList.addAll(dto.itemList);
        // Compares accumulated rows with the server total, e.g. 40 rows of totalCount 40 give
        // footer state 1, while 20 of 40 give state 2.
        if (manifestList.size() >= dto.totalCount) {
            manifestListView.setFooterState(1);
        } else {
            manifestListView.setFooterState(2);
        }
        manifestAdapter.setManifests(manifestList);
        manifestAdapter.notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoad() {
        // The next page is appended in showLoadSuccess, because only page 1 clears manifestList.
        page++;
        loadData();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }
}
