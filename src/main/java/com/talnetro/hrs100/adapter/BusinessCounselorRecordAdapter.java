/*
 * Binds general orders to counselor record rows: the product name, a status label styled and
 * worded from the status code, the last communication message and its time. The year is dropped
 * from the time when it matches the year captured at construction. A fixed placeholder replaces
 * the time when none is present.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.DateUtils;
import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class BusinessCounselorRecordAdapter extends MAdapter {

    private Context context;
    /**
     * Captured once when the adapter is built, so a list left open into a new year keeps comparing
     * against the old year.
     */
    private final int currentYear;

    public BusinessCounselorRecordAdapter(AbsListView view, Collection list, int itemLayoutId) {
        super(view, list, itemLayoutId);

        this.context = view.getContext();
        currentYear = DateUtils.getYear(System.currentTimeMillis());
    }

    @Override
    public void convert(AdapterHolder holder, Object item, boolean isCurrentItemVisible, int position) {
        bindGeneralOrder(holder, (EntityGeneralOrderList) item, isCurrentItemVisible, position);
    }

    public void bindGeneralOrder(AdapterHolder holder, EntityGeneralOrderList order, boolean isCurrentItemVisible, int position) {
        holder.setText(R.id.textBusinessName, order.productOuterName);

        TextView textStatus = (TextView) holder.getView(R.id.textStatus);
        // The color is applied before the text. setStatusCodeText receives the server-supplied
        // statusName alongside the code.
        StatusViewStyler.setStatusCodeTextColor(context, order.status, textStatus);
        StatusViewStyler.setStatusCodeText(order.status, textStatus, order.statusName);

        // A null or empty message shows a fixed placeholder literal instead.
        holder.setText(R.id.textDes, TextUtils.isEmpty(order.lastCommunicationContent) ? "未留言" : order.lastCommunicationContent);

        holder.setText(R.id.textTime, TextUtils.isEmpty(order.lastCommunicationTime) ? "无" :
                ServiceDateUtils.getYearMonthDayHourMinute(order.lastCommunicationTime));

        // Omit the year when the last message is from the current year
        if (!TextUtils.isEmpty(order.lastCommunicationTime)) {
            String stringYear = ServiceDateUtils.getYear(order.lastCommunicationTime);

            // The year string is parsed with NumberUtils.formatStringToInt. A time in the current
            // year shows month, day, hour and minute; a time in any other year shows the date from
            // getDate.
            if (currentYear == NumberUtils.formatStringToInt(stringYear)) {
                holder.setText(R.id.textTime, ServiceDateUtils.getMonthDayHourMinute(order.lastCommunicationTime));
            } else {
                holder.setText(R.id.textTime, ServiceDateUtils.getDate(order.lastCommunicationTime));
            }
        } else {
            holder.setText(R.id.textTime, "无");
        }

    }
}
