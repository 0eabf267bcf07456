/*
 * Binds a refund record row: the date as "year-month", the amount with its sign flipped, and a
 * status label and colour chosen from a status code.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.AbsListView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityOrderRefund;

import java.util.Collection;

public class OrderRefundAdapter extends MAdapter {

    private int textColor;
    private int moneyColor;
    private int greenColor;
    private int blueColor;
    private int grayStatusColor;

    public OrderRefundAdapter(AbsListView listView, Collection dataSource, int itemLayoutId) {
        super(listView, dataSource, itemLayoutId);
        Context context = listView.getContext();
        textColor = ContextCompat.getColor(context, R.color.text_color);
        moneyColor = ContextCompat.getColor(context, R.color.text_money);
        greenColor = ContextCompat.getColor(context, R.color.green);
        blueColor = ContextCompat.getColor(context, R.color.text_blue);
        grayStatusColor = ContextCompat.getColor(context, R.color.bg_gray_status);
    }

    @Override
    public void convert(AdapterHolder h, Object bindData, boolean itemChanged, int position) {
        EntityOrderRefund orderRefund = (EntityOrderRefund) bindData;
        // The month is appended as it is, with no zero padding.
        h.setText(R.id.textDate, orderRefund.excuteYear + "-" + orderRefund.excuteMonth);
        // The payment is negated for display. A payment of -50 becomes 50 and is shown with "+" in
        // the money colour; a payment of 50 becomes -50 in the plain text colour. Zero counts as
        // non-negative and gets "+".
        double money = 0 - orderRefund.payment;
        if(money >= 0) {
            h.setText(R.id.textMoney, "+" +  NumberUtils.formatFloatNumber(money) + "元");
            h.setTextColor(R.id.textMoney, moneyColor);
        }else {
            h.setText(R.id.textMoney, NumberUtils.formatFloatNumber(money) + "元");
            h.setTextColor(R.id.textMoney, textColor);
        }

        // Only codes 1 to 4 are handled. For any other status this call leaves textStatus
        // unchanged.
        switch (orderRefund.status) {
            // Codes 1 and 2 share green, code 3 uses blue and code 4 uses the gray status colour.
            case 1:
                h.setText(R.id.textStatus, "待审核");
                h.setTextColor(R.id.textStatus, greenColor);
                break;
            case 2:
                h.setText(R.id.textStatus, "已审核");
                h.setTextColor(R.id.textStatus, greenColor);
                break;
            case 3:
                h.setText(R.id.textStatus, "已完成");
                h.setTextColor(R.id.textStatus, blueColor);
                break;
            case 4:
                h.setText(R.id.textStatus, "已取消");
                h.setTextColor(R.id.textStatus, grayStatusColor);
                break;
        }
    }



}
