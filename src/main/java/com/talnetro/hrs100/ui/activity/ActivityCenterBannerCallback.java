/*
 * Handles the activity-list response for ActivityCenterFragment by writing straight into the
 * fragment's banner list, adapter, pull-to-refresh list view and empty view. A payload with a
 * non-empty activityList hides the empty view and refills the list. A null payload or an empty
 * list is passed to onFailureResult instead. That path ends both refresh and load-more, sets
 * footer state 1 and shows the empty view on top of the still-visible list.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoRedPackageBanner;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 类描述：活动列表回调
 */

class ActivityCenterBannerCallback extends HttpRequestCallback<DtoRedPackageBanner> {

    final ActivityCenterFragment fragment;

    ActivityCenterBannerCallback(ActivityCenterFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoRedPackageBanner dtoRedPackageBanner = (DtoRedPackageBanner) result.dataObject;
        // A null payload or an empty list falls through to onFailureResult, and the entries shown
        // before are not cleared on that path.
        if (dtoRedPackageBanner != null && !ListUtils.isEmpty(dtoRedPackageBanner.activityList)) {
            fragment.relativeNoData.setVisibility(View.GONE);

            // Clearing before addAll means each successful response replaces every entry instead
            // of appending a page.
            fragment.entityRedPackageBannerList.clear();
            fragment.listViewActivity.onLoadComplete();//加载完成
            fragment.listViewActivity.setFooterState(1);
            fragment.listViewActivity.onRefreshComplete();//刷新完成
            fragment.entityRedPackageBannerList.addAll(dtoRedPackageBanner.activityList);
            fragment.activityCenterAdapter.refresh(fragment.entityRedPackageBannerList);
        } else {
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        fragment.listViewActivity.onRefreshComplete();//刷新完成
        fragment.listViewActivity.setFooterState(1);
        fragment.listViewActivity.onLoadComplete();//加载完成
        fragment.listViewActivity.setVisibility(View.VISIBLE);
        fragment.relativeNoData.setVisibility(View.VISIBLE);
    }
}
