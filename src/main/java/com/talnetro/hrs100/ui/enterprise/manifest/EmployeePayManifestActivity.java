/*
 * Shows a paged, searchable list of people for one payment date, loading either the history list
 * or the unpaid list depending on the manifestType extra. initData reads the extras, makes this
 * activity the AutoListView's refresh and load-more listener, and sends the first request.
 * onRefresh resets page to 1 and onLoad advances it, and both go through loadData. Results are
 * shown by showLoadSuccess, which reads personListDto, or by showLoadError. page, keyword and
 * personList are shared across these steps, so page must match the request in flight when either
 * display method runs.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.BusinessPersonAdapter;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.dto.DtoBusinessPersonList;
import com.talnetro.hrs100.entity.EntityBusinessPerson;
import com.talnetro.hrs100.network.EnterpriseManifestApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @description 人员缴纳清单页面
 */
public class EmployeePayManifestActivity extends BaseActivity implements AutoListView.OnLoadListener,
        AutoListView.OnRefreshListener {

    @ViewInject(R.id.editSearch)    //输入要查找的人员
    EditText searchEditText;
    @ViewInject(R.id.listViewManifest)  //人员缴纳清单列表
    AutoListView manifestListView;
    @ViewInject(R.id.relativeNoData)
    RelativeLayout noDataLayout;
    @ViewInject(R.id.textNoSearchData)
    TextView noSearchDataText;
    private String startDate;   //传入的缴费日期
    /**
     * Defaults to HISTORY when the extra is absent; any other value makes loadData request the
     * unpaid list.
     */
    private int manifestType;

    /**
     * One-based page sent with each request; onLoad increments it before a load-more, and
     * showLoadError rolls it back when a later page fails.
     */
    int page = 1;   //当前页数
    /**
     * Search keyword sent with every request, whichever list type is chosen.
     */
    String keyword = "";    //搜索关键字

    /**
     * Must hold the latest response before showLoadSuccess runs, because that method reads its
     * itemList and totalCount.
     */
    DtoBusinessPersonList personListDto;

    /**
     * Backing list given to the adapter; it accumulates pages and is cleared only when page 1
     * comes back, whether it succeeded or failed.
     */
    List<EntityBusinessPerson> personList = new ArrayList<>();
    private BusinessPersonAdapter adapter;

    Handler handler;
    /**
     * Chooses which empty view a failed first page shows: the no-search-result text when true,
     * otherwise the generic no-data layout.
     */
    boolean noSearchResult;

    Runnable loadTask = new ReloadRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_pay_manifest);    //设置布局文件
        subTag = "人员缴纳清单页面";    //标识
        init();
    }

    @Override
    protected void initData() {
        //获取传过来的缴费日期数据及清单类型
        Intent intent = getIntent();
        startDate = intent.getStringExtra("startDate");
        manifestType = intent.getIntExtra("manifestType", ManifestType.HISTORY);

        //设置listView及适配去
        adapter = new BusinessPersonAdapter(manifestListView, personList, R.layout.list_item_employee_pay_manifest);
        // Both listeners are set before the first loadData, so pull-to-refresh and load-more come
        // back into onRefresh and onLoad.
        manifestListView.setOnRefreshListener(this);
        manifestListView.setOnLoadListener(this);
        manifestListView.setAdapter(adapter);

        // Created here in initData, so it is null until init has run.
        handler = new Handler();
        //加载数据
        loadData();
    }

    @Override
    protected void initListener() {
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void onClick(View v) {//点击监听事件
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;
        }
    }

    /**
     * 根据清单类型加载不同的人员缴纳清单列表数据
     */
    final void loadData() {
        if (manifestType == ManifestType.HISTORY) {//历史人员缴纳清单列表
            EnterpriseManifestApi.getTimestamp().loadHistoryPersons(startDate, keyword, page,
                    new BusinessPersonListCallback(this, context));
        } else {//未收到缴纳清单列表
            EnterpriseManifestApi.getTimestamp().loadUnpaidPersons(startDate, keyword, page,
                    new BusinessPersonPageCallback(this, context));
        }
    }

    /**
     * 加载数据出错
     */
    final void showLoadError() {
        // Only a failed first page hides the list and shows an empty view; a failed later page
        // keeps the rows already loaded on screen.
        if (page == 1) {
            manifestListView.setVisibility(View.GONE);
            if (noSearchResult) {
                noSearchDataText.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                noSearchDataText.setVisibility(View.GONE);
            }
        }

        if (page == 1) {
            personList.clear();
            manifestListView.onRefreshComplete();
        } else {
            // Undoes the increment from onLoad so the next load-more asks for the same page again,
            // e.g. page 3 fails, page drops back to 2 and the next onLoad requests 3 again.
            page--;
            manifestListView.onLoadComplete();
        }
        manifestListView.setFooterState(0);
        adapter.refresh(personList);

    }

    /**
     * 加载数据成功
     */
    final void showLoadSuccess() {
        noSearchDataText.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        manifestListView.setVisibility(View.VISIBLE);
        if (page == 1) {
            personList.clear();
            manifestListView.onRefreshComplete();
        } else {
            manifestListView.onLoadComplete();
        }
        personList.addAll(personListDto.itemList);
        // Compares the accumulated rows with the server total, e.g. 20 rows of totalCount 20 give
        // footer state 1, while 20 of 35 give state 2.
        if (personList.size() >= personListDto.totalCount) {
            manifestListView.setFooterState(1);
        } else {
            manifestListView.setFooterState(2);
        }
        adapter.refresh(personList);
    }

    /**
     * 更新数据
     */
    @Override
    public void onLoad() {
        // Rows from the next page are appended in showLoadSuccess, because only page 1 clears the
        // list.
        page++;
        loadData();
    }
    /**
     * 刷新功能
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }
}
