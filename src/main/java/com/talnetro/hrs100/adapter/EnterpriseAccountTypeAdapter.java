/*
 * Shows money account types as selectable text buttons and highlights the one at selectedIndex.
 * Each row goes from convert to bindType, which sets the name, a 14sp text size and a fixed
 * height. It then picks the background and text colour from the token type and from whether the
 * row is selected. The colours and the height are resolved once in the constructor.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityMoneyAccountType;

import java.util.Collection;

public class EnterpriseAccountTypeAdapter extends MAdapter<EntityMoneyAccountType> {
    /**
     * Starts at 0, so the first item is highlighted until setSelectedIndex is called; the row's
     * checked flag plays no part in this.
     */
    private int selectedIndex = 0;
    /**
     * Null until setTokenType is called; any value other than ENTERPRISE_TOKEN, null included,
     * takes the green branch.
     */
    private ConstantTokenType tokenType;
    private int textColor;
    private int whiteColor;
    private int itemHeight;

    @Override
    public void convert(AdapterHolder holder, EntityMoneyAccountType item, boolean checked, int position) {
        bindType(holder, item, checked, position);
    }

    public EnterpriseAccountTypeAdapter(AbsListView abs, Collection<EntityMoneyAccountType> items, int layoutResId) {
        super(abs, items, layoutResId);
        Context context = abs.getContext();

        textColor = ContextCompat.getColor(context, R.color.text_color);
        whiteColor = ContextCompat.getColor(context, R.color.white);
        itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.btn_default_small_height);
        MLog.i("EnterpriseAccountTypeAdapter", "EnterpriseAccountTypeAdapter height = " + itemHeight);
    }

    /**
     * Only stores the index; rows change on their next bind.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setTokenType(ConstantTokenType tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * 设置选中状态的背景和文字颜色
     */
    public void bindType(AdapterHolder holder, EntityMoneyAccountType item, boolean checked, int position) {
        holder.setText(R.id.textName, item.accountTypeName);
        // 设置固定高度
        TextView textView = (TextView) holder.getView(R.id.textName);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        applyFixedHeight(textView);

        // 根据token区分企业账户和个人账户的颜色
        if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            // Selected rows get a blue fill for enterprise tokens and a green one otherwise, both
            // with white text; unselected rows look the same for both token types.
            if (selectedIndex == position) {
                holder.setViewBackground(R.id.textName, R.drawable.btn_rect_background_blue_solid);
                holder.setTextColor(R.id.textName, whiteColor);
            } else {
                holder.setViewBackground(R.id.textName, R.drawable.btn_rect_background_white_solid_gray_stroke);
                holder.setTextColor(R.id.textName, textColor);
            }
        } else {
            // 个人账户 背景修改为绿色
            if (selectedIndex == position) {
                holder.setViewBackground(R.id.textName, R.drawable.btn_rect_background_green_solid);
                holder.setTextColor(R.id.textName, whiteColor);
            } else {
                holder.setViewBackground(R.id.textName, R.drawable.btn_rect_background_white_solid_gray_stroke);
                holder.setTextColor(R.id.textName, textColor);
            }
        }
    }


    /**
     * The cast requires the layout params of textName to be LinearLayout.LayoutParams, which means
     * its parent must be a LinearLayout, or a ClassCastException is thrown. It then forces full
     * width and the height read in the constructor.
     */
    private void applyFixedHeight(TextView textView) {
        ViewGroup.LayoutParams lps = textView.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lps;
        params.height = itemHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        textView.setLayoutParams(params);
    }

}
