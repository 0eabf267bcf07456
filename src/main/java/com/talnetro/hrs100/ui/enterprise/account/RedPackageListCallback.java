/*
 * Applies one page of red packets to EnterpriseRedPackageActivity, clearing the list on page 1 and
 * appending on later pages. It sets the list footer from how many of totalCount are loaded.
 */
package com.talnetro.hrs100.ui.enterprise.account;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoMoneyAccountRedPackage;
import com.talnetro.hrs100.dto.DtoResult;

class RedPackageListCallback extends HttpRequestCallback<DtoMoneyAccountRedPackage> {
    final EnterpriseRedPackageActivity activity;

    RedPackageListCallback(EnterpriseRedPackageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoMoneyAccountRedPackage packages4Page = (DtoMoneyAccountRedPackage) result.dataObject;
        // An empty page is handled like a failure: page 1 shows the no-data layout, and a later
        // page just ends loading and keeps what is already listed.
        if (packages4Page.itemList.size() == 0) {
            onFailureResult(result);
        } else {
            activity.noDataLayout.setVisibility(View.GONE);
            activity.redPackageList.setVisibility(View.VISIBLE);
            //第1页时清空旧数据
            if (activity.pageNo == 1) {
                activity.redPackages.clear();
                activity.redPackageList.onRefreshComplete();
            } else {
                activity.redPackageList.onLoadComplete();
            }
            activity.redPackages.addAll(packages4Page.itemList);
            // Footer state 1 means everything is loaded and 2 means more remain. With totalCount
            // 25 and 10 items per page, pages 1 and 2 give 2, and page 3 reaches 25 and gives 1.
            if (activity.redPackages.size() >= packages4Page.totalCount) {
                activity.redPackageList.setFooterState(1);
            } else {
                activity.redPackageList.setFooterState(2);
            }
            activity.adapter.refresh(activity.redPackages);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        if (activity.pageNo == 1) {
            activity.redPackages.clear();
            activity.redPackageList.onRefreshComplete();
        } else {
            activity.redPackageList.onLoadComplete();
        }
        // Footer state 0 follows any failure or empty page.
        activity.redPackageList.setFooterState(0);
        activity.adapter.refresh(activity.redPackages);
        if (activity.pageNo == 1) {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.redPackageList.setVisibility(View.GONE);
        }
    }
}
