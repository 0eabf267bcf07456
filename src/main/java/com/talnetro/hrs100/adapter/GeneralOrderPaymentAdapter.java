/*
 * Binds one payment line of an order: fee type, description and amount, each copied straight from
 * the entity.
 */
package com.talnetro.hrs100.adapter;

import android.widget.AbsListView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityGeneralOrderPaymentList;

import java.util.Collection;

public class GeneralOrderPaymentAdapter extends MAdapter {
    public GeneralOrderPaymentAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);
    }

    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        bindView(holder, (EntityGeneralOrderPaymentList) data, isSelect, position);
    }

    public void bindView(AdapterHolder holder, EntityGeneralOrderPaymentList item, boolean isSelect, int position) {
        holder.setText(R.id.textServiceFeeType, item.itemNominal);
        holder.setText(R.id.textPayDes, item.itemDesc);
        // The amount is concatenated as-is after the yuan sign, with no NumberUtils formatting.
        holder.setText(R.id.textPayment, "￥" + item.itemMoney);
    }
}
