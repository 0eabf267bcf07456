/*
 * Binds one entry of an order's result history: its content text and last update time, with a
 * divider under every row but the last.
 */
package com.talnetro.hrs100.adapter;

import android.view.View;
import android.widget.AbsListView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityGeneralOrderResultList;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class GeneralOrderResultAdapter extends MAdapter {

    public GeneralOrderResultAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);
    }

    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        bindView(holder, (EntityGeneralOrderResultList) data, isSelect, position);
    }

    public void bindView(AdapterHolder holder, EntityGeneralOrderResultList item, boolean isSelect, int position) {
        holder.setText(R.id.textDes, item.resultContent);
        holder.setText(R.id.textTime, ServiceDateUtils.getYearMonthDayHourMinute(item.updatedDate));

        // The last row uses GONE, so its divider takes no space. Both branches set the visibility,
        // so the result never depends on the view's earlier state.
        if (position == getCount() - 1) {
            holder.getView(R.id.viewDividerBottom).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.viewDividerBottom).setVisibility(View.VISIBLE);
        }
    }
}
