/*
 * Lists per-category refund amounts for the company and the person, under a header row added to
 * the list. Both amounts are negated before display and get a leading "+" only when the result is
 * strictly positive.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityRefundDetailItem;

import java.util.Collection;

public class RefundDetailAdapter extends MAdapter {

    public RefundDetailAdapter(AbsListView listView, Collection dataSource, int itemLayoutId) {
        super(listView, dataSource, itemLayoutId);
        Context context = listView.getContext();
        // The header is inflated and added each time an adapter is constructed. The cast requires
        // listView to be a ListView, or it throws ClassCastException.
        View headerView = View.inflate(context, R.layout.list_item_refund_details_header, null);
        ((ListView)listView).addHeaderView(headerView);
    }

    @Override
    public void convert(AdapterHolder h, Object bindData, boolean itemChanged, int position) {
        EntityRefundDetailItem refundDetailItem = (EntityRefundDetailItem) bindData;
        h.setText(R.id.textType, refundDetailItem.InsuranceCategoryName);
        // A companyMoney of -12.5 gives 12.5 with a "+" prefix. Zero gives no prefix, unlike the
        // order refund list, where zero gets "+".
        double company = 0 - refundDetailItem.companyMoney;
        if(company > 0) {
            h.setText(R.id.textCompany, "+" + NumberUtils.formatFloatNumber(company));
        }else {
            h.setText(R.id.textCompany, NumberUtils.formatFloatNumber(company));
        }
        // Same sign handling for the personal amount.
        double person = 0 - refundDetailItem.personMoney;
        if(person > 0) {
            h.setText(R.id.textPerson, "+" + NumberUtils.formatFloatNumber(person));
        }else {
            h.setText(R.id.textPerson, NumberUtils.formatFloatNumber(person));
        }
    }



}
