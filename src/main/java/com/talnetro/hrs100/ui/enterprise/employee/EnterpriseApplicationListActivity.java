/*
 * Lists employee applications for the organisation id stored in preferences, a page at a time,
 * with pull-to-refresh and load-more on an AutoListView. pageIndex is the shared state: onRefresh
 * resets it to 1, onLoad advances it, and loadApplications requests that page. showApplications
 * and showEmpty then read pageIndex to decide whether to replace the list or append to it. Tapping
 * an application opens EmployeeInsuredConfigActivity for it. The static needRefresh flag, checked
 * in onResume, reloads from the first page.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.EmployeeApplicationAdapter;
import com.talnetro.hrs100.adapter.TagClickListener;
import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dto.DtoApplicationList;
import com.talnetro.hrs100.entity.EntityApplicationList;
import com.talnetro.hrs100.network.EnterpriseNetwork;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 企业员工申请列表页面
 */
public class EnterpriseApplicationListActivity extends BaseActivity implements AutoListView.OnLoadListener, AutoListView.OnRefreshListener {

    /** 刷新标识 */
    public static boolean needRefresh = false;

    @ViewInject(R.id.listViewApplication) AutoListView applicationListView;
    @ViewInject(R.id.relativeNoData) RelativeLayout noDataLayout;

    /**
     * One-based page number of the most recent request.
     */
    int pageIndex = 1;

    int enterpriseId;
    private EmployeeApplicationAdapter applicationAdapter;
    List<EntityApplicationList> applicationList = new ArrayList<EntityApplicationList>();
    /**
     * Set by the network callback before showApplications runs; only itemList and totalCount are
     * read.
     */
    DtoApplicationList dtoApplicationList;
    /** 申请处理状态: 1 once an application has been handled here */
    int applicationStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_application_list);
        subTag = "企业员工申请列表页面";

        init();
    }

    @Override
    protected void initData() {
        needRefresh = false;
        // An organisation id of 0 means none is stored, and the screen closes without loading.
        enterpriseId = BaseApplication.appPreferences.getOrgId();

        if (enterpriseId == 0) {
            showShortToast("数据加载失误,请稍后重试!");
            finish();
        } else {
            applicationAdapter = new EmployeeApplicationAdapter(LayoutInflater.from(this), clickListener);
            // The adapter gets the same list instance that the show methods clear and refill.
            applicationAdapter.setApplications(applicationList);

            applicationListView.setOnLoadListener(this);
            applicationListView.setOnRefreshListener(this);
            applicationListView.setAdapter(applicationAdapter);

            loadApplications();
        }
    }

    @Override
    protected void initListener() {
        // A tap on a row itself (not on its agree or reject button) goes to the same click listener.
        applicationListView.setOnItemClickListener(new ApplicationRowClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonReturn:
                finish();
                break;

            default:
                break;
        }
    }

    final void loadApplications() {
        EnterpriseNetwork.getInstance().getApplicationList(enterpriseId, pageIndex, new ApplicationListCallback(this, context));
    }

    final void showApplications() {
        applicationListView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        // Page 1 is a refresh and replaces the list; later pages append to it.
        if(pageIndex == 1) {
            applicationList.clear();
            applicationListView.onRefreshComplete();
        } else {
            applicationListView.onLoadComplete();
        }

        applicationList.addAll(dtoApplicationList.itemList);

        // Example: totalCount 25 with 10 items per page gives 10, 20, then 25 items, and the third
        // page sets footer state 1; the earlier pages set 2.
        if(applicationList.size() >= dtoApplicationList.totalCount) {
            applicationListView.setFooterState(1);
        } else {
            applicationListView.setFooterState(2);
        }

        applicationAdapter.setApplications(applicationList);
        applicationAdapter.notifyDataSetChanged();
    }

    final void showEmpty() {
        // On a later page the items already loaded are kept and the page index steps back.
        if(pageIndex == 1) {
            noDataLayout.setVisibility(View.VISIBLE);
            applicationList.clear();
            applicationListView.onRefreshComplete();
        } else {
            // Steps back so the next load-more asks for the same page again: an empty page 3
            // leaves pageIndex 2, and onLoad requests 3 once more.
            pageIndex -= 1;
            applicationListView.onLoadComplete();
        }

        applicationListView.setFooterState(0);

        applicationAdapter.setApplications(applicationList);
        applicationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoad() {
        // The index advances before the request; showEmpty undoes the step if that page comes back
        // empty.
        pageIndex += 1;
        loadApplications();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadApplications();
    }

    TagClickListener clickListener = new EnterpriseApplicationAdapterListener(this) {
        @Override
        public void onTagClick(Object object) {

            // The adapter must pass an EntityApplicationList here; any other type fails the cast.
            EntityApplicationList application = (EntityApplicationList)object;
            EmployeeInsuredConfigActivity.start(context, application.applicationID, true, application.applicationType);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            // Resetting to page 1 makes the reload a full refresh rather than an append.
            pageIndex = 1;
            loadApplications();
        }
    }
}
