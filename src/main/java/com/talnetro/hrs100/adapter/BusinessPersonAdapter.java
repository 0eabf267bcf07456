/*
 * Binds each person row: name, total amount with a yuan suffix, and a vertical list of per-payment
 * lines built in code inside the row's content container. The constructor reads the hint color and
 * top margin from resources once. createPaymentView reuses them, along with one shared
 * LayoutParams, for every payment line. bindView empties and refills the container on every bind,
 * so the lines shown always come from the current item's list.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityBusinessPerson;
import com.talnetro.hrs100.entity.EntityBusinessPersonPayment;

import java.util.Collection;
import java.util.List;

public class BusinessPersonAdapter extends MAdapter {

    private int hintColor;
    private int margin;
    private LinearLayout.LayoutParams layoutParams;
    private Context context;

    public BusinessPersonAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);
        context = listView.getContext();

        hintColor = ContextCompat.getColor(context, R.color.text_hint_color_deep);

        margin = context.getResources().getDimensionPixelOffset(R.dimen.ac_hor_middle_margin);

        // One LayoutParams object is handed to every payment TextView in all rows, so any change
        // to it reaches all of them; it is built here, before any bind can use it.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        // The cast throws ClassCastException if the data holds anything other than
        // EntityBusinessPerson.
        bindView(holder, (EntityBusinessPerson) data, isSelect, position);
    }

    public void bindView(AdapterHolder holder, EntityBusinessPerson item, boolean isSelect, int position) {
        holder.setText(R.id.textName, item.name);
        holder.setText(R.id.textTotal, NumberUtils.formatFloatNumber(item.totalMoney) + "元");

        LinearLayout linearLayout = holder.getView(R.id.linerContent);
        List<EntityBusinessPersonPayment> paymentList = item.list;
        // Rebuilds the children on every bind, clearing them first; a null or empty list
        // leaves the container empty.
        linearLayout.removeAllViews();
        if (!ListUtils.isEmpty(paymentList)) {
            for (EntityBusinessPersonPayment payment : paymentList) {
                linearLayout.addView(createPaymentView(payment));
            }
        }
    }

    private TextView createPaymentView(EntityBusinessPersonPayment payment) {
        TextView textView = new TextView(context);
        // Sets the same top margin on the shared params each time, giving every payment line,
        // including the first, a gap above it.
        layoutParams.setMargins(0, margin, 0, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(hintColor);
        // The text is the payment's type name, a full-width colon, then the formatted amount and
        // the yuan suffix.
        textView.setText(payment.bizCodeName + "：" + NumberUtils.formatFloatNumber(payment.money) + "元");
        textView.setLayoutParams(layoutParams);
        return textView;
    }

}
