/*
 * Fills special-service order rows with the product name, a fee label, a status text coloured by
 * StatusViewStyler, the creation date, and the amount in yuan. The list's context is captured in
 * the constructor and used only for the status styling.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntitySpecialServiceOrder;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class ServiceOrderAdapter extends MAdapter {
    private Context context;

    @Override
    public void convert(AdapterHolder holder, Object element, boolean selected, int position) {
        bindServiceOrder(holder, (EntitySpecialServiceOrder) element, selected, position);
    }

    public ServiceOrderAdapter(AbsListView abslistview, Collection collection, int layout) {
        super(abslistview, collection, layout);

        context = abslistview.getContext();
    }

    public void bindServiceOrder(AdapterHolder holder, EntitySpecialServiceOrder order, boolean selected, int position) {
        holder.setText(R.id.textAccountName, order.productName);
        // The fee label is itemNominal followed by a full-width colon.
        holder.setText(R.id.textServiceFeeTag, order.itemNominal + "：");
        TextView payStatusView = (TextView) holder.getView(R.id.textPayStatus);

        // The status code is turned into a String for the styler, which colours the same TextView
        // whose text is set on the next line.
        StatusViewStyler.setStatusCodeTextColor(context, String.valueOf(order.status), payStatusView);
        holder.setText(R.id.textPayStatus, order.statusName);

        holder.setText(R.id.textTime, ServiceDateUtils.getDate(order.createdDate));

        // The amount is formatted by NumberUtils and then "元" is appended to it.
        holder.setText(R.id.textServiceFee, NumberUtils.formatFloatNumber(order.money) + "元");
    }
}
