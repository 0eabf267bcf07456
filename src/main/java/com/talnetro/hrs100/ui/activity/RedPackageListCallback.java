/*
 * Applies a paged red-package response to ActivityRedPackageFragment, whose pageIndex decides how
 * the response is used. On page 1 the result replaces the list and ends pull-to-refresh; on later
 * pages it is appended and ends load-more. An empty item list is handled like a failure: on page 1
 * the list is cleared and the empty view shown, and on later pages the loaded rows stay and footer
 * state 1 is set.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoMoneyAccountRedPackage;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 类描述：红包列表回调
 */

class RedPackageListCallback extends HttpRequestCallback<DtoMoneyAccountRedPackage> {

    final ActivityRedPackageFragment fragment;

    RedPackageListCallback(ActivityRedPackageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoMoneyAccountRedPackage moneyAccountRedPackage = (DtoMoneyAccountRedPackage) result.dataObject;
        // An empty page, whether first or later, is routed to onFailureResult.
        if (moneyAccountRedPackage.itemList.size() == 0){
            onFailureResult(result);
        }else {
            fragment.relativeNoData.setVisibility(View.GONE);
            fragment.listRedPackage.setVisibility(View.VISIBLE);
            if (fragment.pageIndex == 1) {
                fragment.redPackageList.clear();
                fragment.listRedPackage.onRefreshComplete();//刷新完成
            } else {
                fragment.listRedPackage.onLoadComplete();//加载完成
            }
            fragment.redPackageList.addAll(moneyAccountRedPackage.itemList);
            // Footer state 1 once the loaded count reaches totalCount, otherwise 2; 20 loaded of
            // 35 gives 2, and 40 of 35 gives 1.
            if (fragment.redPackageList.size() >= moneyAccountRedPackage.totalCount) {
                fragment.listRedPackage.setFooterState(1);
            } else {
                fragment.listRedPackage.setFooterState(2);
            }
            fragment.adapter.refresh(fragment.redPackageList);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        if (fragment.pageIndex == 1) {
            fragment.redPackageList.clear();
            fragment.listRedPackage.onRefreshComplete();
        } else {
            fragment.listRedPackage.onLoadComplete();
        }
        fragment.listRedPackage.setFooterState(1);
        fragment.adapter.refresh(fragment.redPackageList);
        // The empty view shows only for page 1, so an empty later page leaves the earlier rows on
        // screen.
        fragment.relativeNoData.setVisibility(fragment.pageIndex == 1 ? View.VISIBLE : View.GONE);
        fragment.listRedPackage.setVisibility(View.VISIBLE);
    }
}
