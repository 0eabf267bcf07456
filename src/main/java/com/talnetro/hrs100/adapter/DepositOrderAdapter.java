/*
 * Binds deposit trade records to rows, choosing a status label, a signed amount and colors from
 * two codes. A tradeState of 0 marks a pending trade and any other value a finished one. A
 * tradeType of 1 marks a deduction and any other value a refund. Deductions get a minus sign and
 * refunds a plus sign, placed before the formatted amount and a currency suffix. Pending rows get
 * an orange status dot and finished rows a green one; the trade time is formatted by
 * ServiceDateUtils.getDate.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.AbsListView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityDepositOrder;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class DepositOrderAdapter extends MAdapter {
    
    public DepositOrderAdapter(AbsListView view, Collection list, int itemLayoutId) {
        super(view, list, itemLayoutId);

        Context context = view.getContext();

        this.colorGreen = ContextCompat.getColor(context, R.color.green);
        this.colorLightRed = ContextCompat.getColor(context, R.color.text_light_red);
        this.colorLightBlue = ContextCompat.getColor(context, R.color.text_light_blue);
        this.colorPending = ContextCompat.getColor(context, R.color.green);
        this.colorMoney = ContextCompat.getColor(context, R.color.text_money);
    }

    /**
     * These colors are resolved from resources once, in the constructor, so binding a row needs no
     * resource lookups.
     */
    private int colorGreen;
    private int colorLightRed;
    private int colorLightBlue;
    private int colorPending;
    private int colorMoney;

    @Override
    public void convert(AdapterHolder holder, Object item, boolean isCurrentItemVisible, int position) {
        bindDepositOrder(holder, (EntityDepositOrder) item, isCurrentItemVisible, position);
    }

    public void bindDepositOrder(AdapterHolder holder, EntityDepositOrder depositOrder, boolean isCurrentItemVisible, int position) {
        holder.setText(R.id.textType, depositOrder.businessName);

        // Example: tradeState 0 with tradeType 1 and tradeMoney 50 shows the pending-deduction
        // label and a minus sign before the formatted 50. tradeState 1 with tradeType 2 shows the
        // finished-refund label with a plus sign.
        if (depositOrder.tradeState == 0) {
            if (depositOrder.tradeType == 1) {
                holder.setText(R.id.textStatus, "待扣费");
                holder.setText(R.id.textPayment, "-" + NumberUtils.formatFloatNumber(depositOrder.tradeMoney)+"元");
            } else {
                holder.setText(R.id.textStatus, "待退费");
                holder.setText(R.id.textPayment, "+" + NumberUtils.formatFloatNumber(depositOrder.tradeMoney)+"元");
            }
            // colorPending is resolved from the same green resource as colorGreen, so pending and
            // finished amounts share one color.
            holder.setTextColor(R.id.textPayment, colorPending);
            holder.setViewBackground(R.id.textStatus, R.drawable.dot_circle_background_light_orange);

        } else {

            if (depositOrder.tradeType == 1) {
                holder.setText(R.id.textStatus, "已扣费");
                holder.setViewBackground(R.id.textStatus, R.drawable.dot_circle_background_light_green);
                holder.setText(R.id.textPayment, "-" + NumberUtils.formatFloatNumber(depositOrder.tradeMoney)+"元");
            } else {
                holder.setText(R.id.textStatus, "已退费");
                holder.setText(R.id.textPayment, "+" + NumberUtils.formatFloatNumber(depositOrder.tradeMoney)+"元");
            }
            holder.setTextColor(R.id.textPayment, colorGreen);
            holder.setViewBackground(R.id.textStatus, R.drawable.dot_circle_background_light_green);
        }

        // The time line is set the same way in every state.
        holder.setText(R.id.textTime, ServiceDateUtils.getDate(depositOrder.tradeTime));
    }
}
