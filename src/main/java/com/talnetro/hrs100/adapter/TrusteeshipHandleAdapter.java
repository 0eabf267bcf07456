/*
 * Binds trusteeship handling orders to rows with employee name, total payment, handle status and
 * execution month. convert hands off to bindHandle. The name and amount need orderInfo, while
 * status and date come from the list item itself. The status background is chosen by
 * StatusViewStyler's trusteeship mapping.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.google.gson.Gson;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class TrusteeshipHandleAdapter extends MAdapter<EntityTrusteeshipOrderList> {

    private final Context context;
    private final Gson gson;

    public TrusteeshipHandleAdapter(AbsListView gridView, Collection<EntityTrusteeshipOrderList> models, int layoutResId) {
        super(gridView, models, layoutResId);
        context = gridView.getContext();
        gson = new Gson();
    }

    @Override
    public void convert(AdapterHolder holder, EntityTrusteeshipOrderList model, boolean isScrolling, int position) {
        bindHandle(holder, model, isScrolling, position);
    }

    public void bindHandle(AdapterHolder holder, EntityTrusteeshipOrderList item, boolean isScrolling, int position) {
        if (item.orderInfo != null) {
            holder.setText(R.id.textName, item.orderInfo.employeeName);
            // A positive late fee is spelled out inside the total. For example, total 1200 with
            // late fee 30 reads as 1200元(含30滞纳金), meaning 1200 yuan including 30 late fee,
            // assuming the formatter prints both numbers plainly. A zero or negative fee shows the
            // total alone.
            if (item.orderInfo.latefee > 0) {
                holder.setText(R.id.textMoney, NumberUtils.formatFloatNumber(item.totalPayment) + "元(含" + NumberUtils.formatFloatNumber(item.orderInfo.latefee) + "滞纳金)");
            } else {
                holder.setText(R.id.textMoney, NumberUtils.formatFloatNumber(item.totalPayment) + "元");
            }
        }
        TextView textView = (TextView) holder.getView(R.id.textStatus);
        StatusViewStyler.setTrusteeshipBackground(item.handleStatus, textView);
        holder.setText(R.id.textStatus, item.handleStatusName);
        holder.setText(R.id.textDate, ServiceDateUtils.getYearMonth(item.executionMonth));
    }
}
