/*
 * Renders payment schemes as a single-choice list of buttons, each showing a scheme's name. The
 * styling matches the plain-string choice list: one highlighted index (the first item by default),
 * 14sp text, a fixed button height and full width. All of it is reapplied on every convert.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentScheme;

import java.util.Collection;

public class TrusteeshipSchemeAdapter extends MAdapter {

    private int textColor;
    private int whiteColor;
    private int heightPx;

    /**
     * An index into the data. The default 0 highlights the first scheme, and a negative or
     * too-large value leaves every row unselected.
     */
    private int selectedPosition = 0;

    public TrusteeshipSchemeAdapter(AbsListView listView, Collection dataSource, int itemLayoutId) {
        super(listView, dataSource, itemLayoutId);
        Context context = listView.getContext();
        textColor = ContextCompat.getColor(context, R.color.text_color);
        whiteColor = ContextCompat.getColor(context, R.color.white);
        // getDimensionPixelOffset drops the fractional part of the pixel size.
        heightPx = context.getResources().getDimensionPixelOffset(R.dimen.btn_default_small_height);
    }

    /**
     * The index is only stored; it takes visual effect when rows next pass through convert.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(AdapterHolder h, Object bindData, boolean itemChanged, int position) {
        EntityTrusteeshipPaymentScheme scheme = (EntityTrusteeshipPaymentScheme) bindData;
        h.setText(R.id.textName, scheme.schemeName);

        TextView textView = (TextView) h.getView(R.id.textName);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP , 14);
        applyLayoutParams(textView);
        // Both branches set the background and the text colour, so a row that was selected is
        // fully reset when it is no longer selected.
        if(selectedPosition == position) {
            h.setViewBackground(R.id.textName, R.drawable.btn_rect_background_blue_solid);
            h.setTextColor(R.id.textName, whiteColor);
        }else {
            h.setViewBackground(R.id.textName, R.drawable.btn_rect_background_white_solid_gray_stroke);
            h.setTextColor(R.id.textName, textColor);
        }
    }

    private void applyLayoutParams(TextView textView) {
        // Like the string choice list, this cast needs a LinearLayout parent around textName.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = heightPx;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        textView.setLayoutParams(layoutParams);
    }


}
