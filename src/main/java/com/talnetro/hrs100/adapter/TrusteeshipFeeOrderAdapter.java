/*
 * Binds trusteeship fee orders to rows whose amount line depends on a payment type chosen by the
 * caller. The type defaults to 6 and is changed with setPaymentType. bindOrder reads the type on
 * every bind, so rows already shown keep their old text until they are bound again. Status
 * background and label come through StatusViewStyler, and the description comes from the order
 * info.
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

import java.util.Collection;

public class TrusteeshipFeeOrderAdapter extends MAdapter<EntityTrusteeshipOrderList> {

    private final Context context;
    private final Gson gson;
    /**
     * Selects which fee a row shows: 6 is the refund amount, 5 the make-up difference and 7 the
     * late fee.
     */
    private int paymentType = 6;

    public TrusteeshipFeeOrderAdapter(AbsListView gridView, Collection<EntityTrusteeshipOrderList> models, int layoutResId) {
        super(gridView, models, layoutResId);
        context = gridView.getContext();
        gson = new Gson();
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public void convert(AdapterHolder holder, EntityTrusteeshipOrderList model, boolean isScrolling, int position) {
        bindOrder(holder, model, isScrolling, position);
    }

    public void bindOrder(AdapterHolder holder, EntityTrusteeshipOrderList item, boolean isScrolling, int position) {
        if (item.orderInfo != null) {
            // Any other type value sets neither the label nor the amount. A missing orderInfo also
            // skips both.
            if (paymentType == 6) {
                holder.setText(R.id.textPaymentTag, "退费金额：");
                holder.setText(R.id.textPayment, NumberUtils.formatFloatNumber(item.orderInfo.refundfee) + "元");
            } else if (paymentType == 5) {
                holder.setText(R.id.textPaymentTag, "补差金额：");
                holder.setText(R.id.textPayment, NumberUtils.formatFloatNumber(item.orderInfo.makeupfee) + "元");
            } else if (paymentType == 7) {
                holder.setText(R.id.textPaymentTag, "滞纳金金额：");
                holder.setText(R.id.textPayment, NumberUtils.formatFloatNumber(item.orderInfo.latefee) + "元");
            }
        }
        TextView textView = (TextView) holder.getView(R.id.textStatus);
        StatusViewStyler.setStateBackground(item.orderStatus, textView);
        holder.setText(R.id.textStatus, item.orderStatusName);

        // Without orderInfo the description, like the amount, is left unchanged on the reused row.
        if (item.orderInfo != null) {
            holder.setText(R.id.textDes, item.orderInfo.orderReason);
        }
    }
}
