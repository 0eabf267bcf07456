/*
 * Binds payment-history records to rows showing employee name, ID card, handle month, total
 * payment in yuan, a back-payment marker and a status badge. convert hands off to bindRecord. The
 * badge background comes from StatusViewStyler's simple-state mapping of the numeric status, while
 * the badge text comes from the record's statusName.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityHistoryPaymentRecord;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class PaymentPlanAdapter extends MAdapter<EntityHistoryPaymentRecord> {

    private final Context context;

    public PaymentPlanAdapter(AbsListView gridView, Collection<EntityHistoryPaymentRecord> models, int layoutResId) {
        super(gridView, models, layoutResId);
        context = gridView.getContext();
    }

    @Override
    public void convert(AdapterHolder holder, EntityHistoryPaymentRecord model, boolean isScrolling, int position) {
        bindRecord(holder, model, isScrolling, position);
    }

    public void bindRecord(AdapterHolder holder, EntityHistoryPaymentRecord item, boolean isScrolling, int position) {
        holder.setText(R.id.textName, item.employeeName);
        holder.setText(R.id.textIDCard, item.identityCard);
        holder.setText(R.id.textMonth, ServiceDateUtils.getYearMonth(item.handleMonth));
        holder.setText(R.id.textPayment, NumberUtils.formatFloatNumber(item.allTotalPay) + "元");
        // isRepay 0 hides the marker and 1 shows it; any other value leaves the visibility the
        // view already had.
        if (item.isRepay == 0) {
            holder.getView(R.id.imageIsPast).setVisibility(View.GONE);
        } else if (item.isRepay == 1) {
            holder.getView(R.id.imageIsPast).setVisibility(View.VISIBLE);
        }
        TextView textView = (TextView) holder.getView(R.id.textStatus);
        // The background follows the numeric status and the label follows statusName, so the two
        // are driven by separate fields of the record.
        StatusViewStyler.setSimpleStateBackground(item.status, textView);
        holder.setText(R.id.textStatus, item.statusName);
    }
}
