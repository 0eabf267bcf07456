/*
 * Shows activity banners for the current user. Each request is made with the account manager's
 * token type and login organisation id, and the whole list is fetched at once. initData reads
 * those two values, wires the adapter and requests the list. Pull-to-refresh repeats the same
 * request, and load-more only ends its loading state.
 */
package com.talnetro.hrs100.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.dxl.utils.view.AutoListView;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.adapter.BannerAdapter;
import com.talnetro.hrs100.base.BaseFragment;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityRedPackageBanner;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.network.PromotionNetwork;
import com.talnetro.hrs100.storage.UserInfoCache;
import com.talnetro.hrs100.ui.base.UserAccountManager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 活动中心列表页
 *
 */
@ContentView(R.layout.activity_activity_center)
public class ActivityCenterFragment extends BaseFragment implements AutoListView.OnLoadListener,
        AutoListView.OnRefreshListener {

    /**
     * Stays 0 when no cached user info exists, and is sent as-is with each banner request.
     */
    private int loginOrgId = 0;
    private ConstantTokenType tokenType;

    public static final String TAG = "活动中心页面";

    @ViewInject(R.id.listViewActivity)
    AutoListView listViewActivity;

    @ViewInject(R.id.relativeNoData)
    RelativeLayout relativeNoData;//没有数据背景

    BannerAdapter activityCenterAdapter;

    List<EntityRedPackageBanner> entityRedPackageBannerList =
            new ArrayList<EntityRedPackageBanner>();

    /** 初始化数据 */
    @Override
    protected void initData() {
        subTag = TAG;
        // Token type and organisation id are read once here, so later refreshes reuse them even if
        // the account changes.
        tokenType = UserAccountManager.getInstance().getTokenType();
        EntityUserInfo userInfo = UserInfoCache.getInstance().getUserInfo();
        if (userInfo != null) loginOrgId = UserAccountManager.getInstance().getLoginOrgId(userInfo.userMemberId);
        activityCenterAdapter = new BannerAdapter(listViewActivity, entityRedPackageBannerList, R.layout
                .list_item_activity_center);
        listViewActivity.setOnRefreshListener(this);
        // Same footer state the bonus list uses when nothing more is available. Here there is no
        // paging at all.
        listViewActivity.setFooterState(1);
        listViewActivity.setAdapter(activityCenterAdapter);
        loadList();
    }

    /** 初始化监听 */
    @Override
    protected void initListener() {
        // The listener gets this fragment so it can act on the banner list.
        listViewActivity.setOnItemClickListener(new ActivityCenterItemClickListener(this));
    }

    /** 点击触发 */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /* 加载数据 */
    private void loadList() {
        // Always requests with 0 as the third argument, so every call fetches the same whole list.
        PromotionNetwork.getTimestamp().getActivityByType(tokenType, loginOrgId, 0, new ActivityCenterBannerCallback(this, context));
    }

    /** 刷新 */
    @Override
    public void onRefresh() {
        // A refresh simply repeats the initial request.
        loadList();
    }

    /** 加载更多 */
    @Override
    public void onLoad() {
        // Ends the load-more indicator at once without a request, because banners are not paged.
        listViewActivity.onLoadComplete();
    }

}
