/*
 * Binds general work orders to rows with a status dot, status text, description and creation
 * year-month. convert hands off to bindOrder. bindOrder passes the status code to StatusViewStyler
 * for both the dot background and the label, and includes statusName so the styler sets the final
 * text.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class TrusteeshipWorkOrderAdapter extends MAdapter<EntityGeneralOrderList> {

    private Context context;

    public TrusteeshipWorkOrderAdapter(AbsListView gridView, Collection<EntityGeneralOrderList> models, int layoutResId) {
        super(gridView, models, layoutResId);
        context = gridView.getContext();
    }

    @Override
    public void convert(AdapterHolder holder, EntityGeneralOrderList model, boolean isScrolling, int position) {
        bindOrder(holder, model, isScrolling, position);
    }

    public void bindOrder(AdapterHolder holder, EntityGeneralOrderList item, boolean isScrolling, int position) {
        TextView textView = (TextView) holder.getView(R.id.textStatus);
        // Both styler calls target the same status TextView; the text helper receives statusName
        // alongside the code.
        StatusViewStyler.setStatusCodeDotBackground(item.status, textView);
        StatusViewStyler.setStatusCodeText(item.status, textView, item.statusName);

        holder.setText(R.id.textDes, item.orderDesc);
        holder.setText(R.id.textDate, ServiceDateUtils.getYearMonth(item.createdDate));
    }
}
