/*
 * Renders payable cities as full-width buttons with a fixed height and 14sp text. The row whose
 * position equals selectedPosition is highlighted with a blue fill and white text; every other row
 * gets a white fill, a gray stroke and the normal text color. Colors and the button height are
 * resolved from resources once, in the constructor.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityPayCity;

import java.util.Collection;

public class CitySelectAdapter extends MAdapter {

    public CitySelectAdapter(AbsListView view, Collection list, int itemLayoutId) {
        super(view, list, itemLayoutId);

        Context context = view.getContext();

        this.textColor = ContextCompat.getColor(context, R.color.text_color);
        this.colorWhite = ContextCompat.getColor(context, R.color.white);
        this.buttonHeight = context.getResources().getDimensionPixelOffset(R.dimen.btn_default_small_height);
    }

    private int textColor;
    private int colorWhite;
    private int buttonHeight;

    /**
     * Starts at 0, so the first city is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    @Override
    public void convert(AdapterHolder holder, Object item, boolean isCurrentItemVisible, int position) {
        bindCity(holder, (EntityPayCity) item, isCurrentItemVisible, position);
    }

    /**
     * Only stores the position; the highlight moves when rows are next bound.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void bindCity(AdapterHolder holder, EntityPayCity city, boolean isCurrentItemVisible, int position) {
        holder.setText(R.id.textName, city.cityName);

        TextView textView = (TextView) holder.getView(R.id.textName);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        applyButtonHeight(textView);

        // Both branches set the background and the text color, so a row view bound earlier for
        // another position is restyled either way.
        if (selectedPosition == position) {
            holder.setViewBackground(R.id.textName, R.drawable.btn_rect_background_blue_solid);
            holder.setTextColor(R.id.textName, colorWhite);
        } else {
            holder.setViewBackground(R.id.textName, R.drawable.btn_rect_background_white_solid_gray_stroke);
            holder.setTextColor(R.id.textName, textColor);
        }

    }

    private void applyButtonHeight(TextView textView) {
        // The cast requires the text view's parent to be a LinearLayout; otherwise it throws a
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = buttonHeight;
        // -1 is MATCH_PARENT, which stretches the button across the row.
        layoutParams.width = -1;
        textView.setLayoutParams(layoutParams);
    }
}
