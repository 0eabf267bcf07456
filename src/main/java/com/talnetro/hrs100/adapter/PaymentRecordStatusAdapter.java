/*
 * Binds payment-history records to a compact status row: the year-month, a back-payment marker and
 * a coloured dot badge carrying the status name. convert hands off to bindStatus. bindStatus maps
 * status codes to drawables itself rather than going through a shared styler.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityHistoryPaymentRecord;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class PaymentRecordStatusAdapter extends MAdapter<EntityHistoryPaymentRecord> {

    private final Context context;

    public PaymentRecordStatusAdapter(AbsListView gridView, Collection<EntityHistoryPaymentRecord> models, int layoutResId) {
        super(gridView, models, layoutResId);
        context = gridView.getContext();
    }

    @Override
    public void convert(AdapterHolder holder, EntityHistoryPaymentRecord model, boolean isScrolling, int position) {
        bindStatus(holder, model, isScrolling, position);
    }

    public void bindStatus(AdapterHolder holder, EntityHistoryPaymentRecord item, boolean isScrolling, int position) {
        holder.setText(R.id.textMonth, ServiceDateUtils.getYearMonth(item.handleMonth));
        // Only 0 and 1 change the marker; other isRepay values leave it as it was on the reused
        // view.
        if (item.isRepay == 0) {
            holder.getView(R.id.imageIsPayPast).setVisibility(View.GONE);
        } else if (item.isRepay == 1) {
            holder.getView(R.id.imageIsPayPast).setVisibility(View.VISIBLE);
        }
        // Status 1 is orange, 2 is green and 3 is red. Any other code keeps the existing
        // background, while the text still updates from statusName.
        if (item.status == 1) {
            holder.setViewBackground(R.id.textStatus, R.drawable.dot_circle_background_orange);
        } else if (item.status == 2) {
            holder.setViewBackground(R.id.textStatus, R.drawable.dot_circle_background_green_status);
        } else if (item.status == 3) {
            holder.setViewBackground(R.id.textStatus, R.drawable.dot_circle_background_red);
        }
        holder.setText(R.id.textStatus, item.statusName);
    }
}
