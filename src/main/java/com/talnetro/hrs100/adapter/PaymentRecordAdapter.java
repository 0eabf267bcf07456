/*
 * Binds one payment record of an order: item name, a status label and badge chosen from the type
 * and status codes, the amount, the update time and a bottom divider. Type and status arrive as
 * strings and are compared with TextUtils.equals, so a null code matches none of the listed
 * values.
 */
package com.talnetro.hrs100.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityGeneralOrderPaymentRecordList;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class PaymentRecordAdapter extends MAdapter {
    public PaymentRecordAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);
    }

    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        bindView(holder, (EntityGeneralOrderPaymentRecordList) data, isSelect, position);
    }

    public void bindView(AdapterHolder holder, EntityGeneralOrderPaymentRecordList item, boolean isSelect, int position) {
        holder.setText(R.id.textPayType, item.paymentItemNominal);

        // Type "1" is a payment due; any other type, including null, is treated as a refund.
        if (TextUtils.equals(item.paymentType, "1")) {//应缴
            // For payments, statuses 1, 2 and 3 map to pending, paid and failed, with orange,
            // green and gray badges. Any other status sets neither text nor background here, so
            // the view keeps whatever it showed before.
            if (TextUtils.equals(item.paymentStatus, "1")){ //待付款
                holder.setText(R.id.textPayStatus, "待付款");
                holder.setViewBackground(R.id.textPayStatus, R.drawable.ic_status_orange);
            } else if (TextUtils.equals(item.paymentStatus, "2")) {//已付款
                holder.setText(R.id.textPayStatus, "已付款");
                holder.setViewBackground(R.id.textPayStatus, R.drawable.ic_status_green);
            } else if (TextUtils.equals(item.paymentStatus, "3")) {//付款失败
                holder.setText(R.id.textPayStatus, "付款失败");
                holder.setViewBackground(R.id.textPayStatus, R.drawable.ic_status_gray);
            }
        } else { //应退
            // For refunds, statuses 1 and 3 both show pending refund in orange, and status 2 shows
            // refunded in green; other codes set nothing.
            if (TextUtils.equals(item.paymentStatus, "1") || TextUtils.equals(item.paymentStatus, "3")) { //待退费
                holder.setText(R.id.textPayStatus, "待退费");
                holder.setViewBackground(R.id.textPayStatus, R.drawable.ic_status_orange);
            } else if (TextUtils.equals(item.paymentStatus, "2")) {//已退费
                holder.setText(R.id.textPayStatus, "已退费");
                holder.setViewBackground(R.id.textPayStatus, R.drawable.ic_status_green);
            }
        }

        // The amount is appended raw after the yuan sign.
        holder.setText(R.id.textPayment, "￥" + item.paymentMoney);
        holder.setText(R.id.textTime, ServiceDateUtils.getYearMonthDayHourMinute(item.updatedDate));

        MLog.i("PaymentRecordAdapter", " convert position = " + position + "  getCount = " + getCount());
        // GONE removes the last row's divider space; the else branch sets it back, so the outcome
        // does not depend on the view's earlier state.
        if (position == getCount() - 1) {
            holder.getView(R.id.viewDividerBottom).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.viewDividerBottom).setVisibility(View.VISIBLE);
        }
    }
}
