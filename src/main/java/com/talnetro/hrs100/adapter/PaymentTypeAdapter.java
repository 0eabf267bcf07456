/*
 * Binds a row of selectable payment types, highlighting only the row whose position equals
 * selectedPosition. Both colors are resolved once in the constructor. Selection starts at 0, so
 * the first row is highlighted until setSelectedPosition is called.
 */
package com.talnetro.hrs100.adapter;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.widget.AbsListView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityBusinessPersonPayment;

import java.util.Collection;

public class PaymentTypeAdapter extends MAdapter {

    private int selectedPosition = 0;
    private int textColor;
    private int selectedTextColor;

    public PaymentTypeAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);

        textColor = ContextCompat.getColor(listView.getContext(), R.color.text_color);
        selectedTextColor = ContextCompat.getColor(listView.getContext(), R.color.white);
    }

    /**
     * Only stores the index and triggers no refresh, so rows change appearance when they are next
     * bound.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        bindView(holder, (EntityBusinessPersonPayment) data, isSelect, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindView(AdapterHolder holder, EntityBusinessPersonPayment item, boolean isSelect, int position) {
        holder.setText(R.id.textName, item.bizCodeName);

        // The selected row gets white text on a solid blue background; the rest get normal text on
        // white with a gray stroke. A position outside the data highlights no row.
        if (selectedPosition == position) {
            holder.setTextColor(R.id.textName, selectedTextColor);
            holder.setViewBackground(R.id.textName, R.drawable.btn_rect_background_blue_solid);
        } else {
            holder.setTextColor(R.id.textName, textColor);
            holder.setViewBackground(R.id.textName, R.drawable.btn_rect_background_white_solid_gray_stroke);
        }
    }
}
