/*
 * Binds one miscellaneous fee record: its type name, whether it was a charge or a refund, the
 * date, the combined amount and the reason text.
 */
package com.talnetro.hrs100.adapter;

import android.annotation.SuppressLint;
import android.widget.AbsListView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityOtherFee;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class OtherFeeAdapter extends MAdapter {

    public OtherFeeAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        bindView(holder, (EntityOtherFee) data, isSelect, position);
    }

    public void bindView(AdapterHolder holder, EntityOtherFee item, boolean isSelect, int position) {
        holder.setText(R.id.textTypeName, item.bizCodeName);

        // Only dealType 1 is labeled a deduction; every other value, including 0 or an unknown
        // code, is labeled a refund.
        if (item.dealType == 1) {
            holder.setText(R.id.textPayTag, "扣费：");
        } else {
            holder.setText(R.id.textPayTag, "退费：");
        }
        holder.setText(R.id.textTime, ServiceDateUtils.getDate(item.createDate));
        // The shown amount includes the service fee: fee 12.5 plus service fee 2 gives 14.5, which
        // is then formatted with a yuan suffix.
        double totalFee = item.fee + item.serviceFee;
        holder.setText(R.id.textPay, NumberUtils.formatFloatNumber(totalFee) + "元");
        holder.setText(R.id.textReason, item.description);
    }
}
