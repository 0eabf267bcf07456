/*
 * Shows the user's red packets as a paged list with pull-to-refresh and load-more. loadList asks
 * MoneyAccountApi for page pageIndex and passes RedPackageListCallback this fragment. The list
 * view and no-data view are public, and the adapter is built over redPackageList. No item click
 * handling is set up.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.ActivityRedPackageAdapter;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.entity.EntityRedPackage;
import com.talnetro.hrs100.network.MoneyAccountApi;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述:红包
 */
@ContentView(R.layout.fragment_red_package)
public class ActivityRedPackageFragment extends BaseFragment implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
    public static final String TAG = "活动红包页面";
    ActivityRedPackageAdapter adapter;

	/**
	 * One-based page number: onRefresh resets it to 1, and onLoad advances it before each request.
	 */
	int pageIndex = 1;

    @ViewInject(R.id.listRedPackage)
    public AutoListView listRedPackage;

    @ViewInject(R.id.relativeNoData)
    public RelativeLayout relativeNoData;

    @Override
    protected void initData() {
        subTag = TAG;
        // redPackageList is already set here, because field initializers run when the fragment is
        // constructed, before initData.
        adapter = new ActivityRedPackageAdapter(listRedPackage, redPackageList, R.layout.list_item_activity_red_package);
        listRedPackage.setAdapter(adapter);
        listRedPackage.setOnRefreshListener(ActivityRedPackageFragment.this);
        listRedPackage.setFooterState(1);
        listRedPackage.setOnLoadListener(ActivityRedPackageFragment.this);

        loadList();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }
	
	List<EntityRedPackage> redPackageList = new ArrayList<>();

	// 请求数据列表
	private void loadList() {
        MoneyAccountApi.getTimestamp().getRedPacketList(pageIndex,
                new RedPackageListCallback(this, context));
	}

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoad() {
        pageIndex ++;
        loadList();
    }
}
