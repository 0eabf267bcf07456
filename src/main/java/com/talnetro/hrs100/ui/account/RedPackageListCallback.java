/*
 * Merges one page of red packages into the activity's list. Page 1 replaces the list and ends the
 * pull-to-refresh; later pages append and end the load-more. The footer state is 1 once every item
 * in totalCount is held, 2 while more remain, and 0 after a failure. The no-data view replaces the
 * list only when nothing is held.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoMoneyAccountRedPackage;
import com.talnetro.hrs100.dto.DtoResult;

class RedPackageListCallback extends HttpRequestCallback<DtoMoneyAccountRedPackage> {

    final AccountRedPackageActivity activity;

    RedPackageListCallback(AccountRedPackageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoMoneyAccountRedPackage dto = (DtoMoneyAccountRedPackage) result.dataObject;
        // An empty page takes the failure path, so the no-data view shows when no items are loaded.
        if (dto.itemList.size() == 0) {
            onFailureResult(result);
            return;
        }
        activity.noDataLayout.setVisibility(View.GONE);
        activity.redPackageList.setVisibility(View.VISIBLE);
        // pageIndex == 1 clears the old items before adding, so a refresh never keeps stale rows.
        if (activity.pageIndex == 1) {
            activity.redPackages.clear();
            activity.redPackageList.onRefreshComplete();
        } else activity.redPackageList.onLoadComplete();
        activity.redPackages.addAll(dto.itemList);
        // With totalCount 25 and pages of 10, the footer is 2 after pages 1 and 2 (10, then 20
        // held) and 1 after page 3 (25 held).
        if (activity.redPackages.size() >= dto.totalCount)
            activity.redPackageList.setFooterState(1);
        else activity.redPackageList.setFooterState(2);
        activity.redPackageAdapter.refresh(activity.redPackages);
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        // A failure on a later page keeps the items already loaded. Only a page-1 failure empties
        // the list.
        if (activity.pageIndex == 1) {
            activity.redPackages.clear();
            activity.redPackageList.onRefreshComplete();
        } else activity.redPackageList.onLoadComplete();
        activity.redPackageList.setFooterState(0);
        activity.redPackageAdapter.refresh(activity.redPackages);
        // The no-data view appears only when no items are held, for example after a page-1 failure
        // or an empty first page.
        if (activity.redPackages.isEmpty()) {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.redPackageList.setVisibility(View.GONE);
        }
    }
}
