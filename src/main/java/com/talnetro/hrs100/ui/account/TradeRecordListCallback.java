/*
 * Merges one page of trade records into the activity's list. A null reply or an empty page takes
 * the failure path. Page 1 replaces the list and ends the refresh; later pages append and end the
 * load-more. The footer state is 2 while fewer than totalCount records are held, 1 once all are
 * held, and 0 after a failure. The no-data view replaces the list only when no record is held.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Context;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoMoneyAccount;
import com.talnetro.hrs100.dto.DtoResult;

class TradeRecordListCallback extends HttpRequestCallback<DtoMoneyAccount> {

    final AccountTradeRecordActivity activity;

    TradeRecordListCallback(AccountTradeRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoMoneyAccount dto = (DtoMoneyAccount) result.dataObject;
        if (dto != null) {
            // An empty page is handled as a failure, so load-more stops with footer state 0 and
            // the earlier records stay.
            if (dto.itemList.size() == 0) {
                onFailureResult(result);
                return;
            }
            // pageNo == 1 means a fresh query, for example after AccountTypeItemClickListener
            // changes the type, so the old records are cleared first.
            if (activity.pageNo == 1) {
                activity.recordList.clear();
                activity.recordListView.onRefreshComplete();
            } else activity.recordListView.onLoadComplete();
            activity.recordList.addAll(dto.itemList);
            // With totalCount 45 and pages of 20, the footer is 2 at 20 and 40 held and becomes 1
            // once page 3 brings the count to 45.
            if (activity.recordList.size() < dto.totalCount)
                activity.recordListView.setFooterState(2);
            else activity.recordListView.setFooterState(1);
            activity.noDataLayout.setVisibility(View.GONE);
            activity.recordListView.setVisibility(View.VISIBLE);
            activity.recordAdapter.refresh(activity.recordList);
        } else onFailureResult(result);
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
        // Only page 1 clears the list. A later-page failure keeps the loaded records in recordList
        // and keeps the list view shown.
        if (activity.pageNo == 1) {
            activity.recordList.clear();
            activity.recordListView.onRefreshComplete();
        } else {
            activity.recordListView.onLoadComplete();
        }
        // Footer state 0 is set on every failure, whether it is an error, a null reply or an empty
        // page.
        activity.recordListView.setFooterState(0);
        activity.recordAdapter.notifyDataSetChanged();
        // The no-data view replaces the list only when recordList is empty. That happens after a
        // page-1 failure, or when page 1 had nothing.
        if (activity.recordList.isEmpty()) {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.recordListView.setVisibility(View.GONE);
        }
        // refresh hands the adapter the current recordList after the earlier notify, so both paths
        // end with the adapter on the same list.
        activity.recordAdapter.refresh(activity.recordList);
    }
}
