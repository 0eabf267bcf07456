/*
 * Fills voucher rows. The four colours are looked up once, in the constructor, from the list's
 * context, and then reused for every row. Styling depends on vouchersStatus. The exact value "可用"
 * gets red and orange text and hides the label image. Every other value gets grey hint text and
 * shows a label image. That label uses one background when the status is "已过期" and another for
 * anything else.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityRedPackage;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class RedPackageAdapter extends MAdapter {
    /**
     * Colour ints resolved in the constructor so that binding a row needs no resource lookup.
     */
    private int colorRedMoney;
    private int colorOrange;
    private int colorSecond;
    private int colorHint;

    @Override
    public void convert(AdapterHolder holder, Object element, boolean selected, int position) {
        bindRedPackage(holder, (EntityRedPackage) element, selected, position);
    }

    public RedPackageAdapter(AbsListView abslistview, Collection collection, int layout) {
        super(abslistview, collection, layout);

        Context context = abslistview.getContext();
        colorRedMoney = ContextCompat.getColor(context, R.color.text_red_money);
        colorOrange = ContextCompat.getColor(context, R.color.text_orange_light);
        colorSecond = ContextCompat.getColor(context, R.color.text_second_color);
        colorHint = ContextCompat.getColor(context, R.color.text_hint_color_deep);
    }

    public void bindRedPackage(AdapterHolder holder, EntityRedPackage redPackage, boolean selected, int position) {
        // The remaining balance is shown when it is nonzero; otherwise the face value is shown.
        // For example, a balance of 0 with a value of 20 shows 20, while a balance of 5 shows 5.
        if (redPackage.vouchersBalance == 0) {
            holder.setText(R.id.textMoney, "" + NumberUtils.formatFloatNumber(redPackage.vouchersValue));
        } else {
            holder.setText(R.id.textMoney, "" + NumberUtils.formatFloatNumber(redPackage.vouchersBalance));
        }

        holder.setText(R.id.textTypeName, redPackage.vouchersType);
        holder.setText(R.id.textDeadline, "有效期至：" + ServiceDateUtils.getDate(redPackage.expiredDate));

        // This is an exact string match. Any other value takes the grey branch.
        if (redPackage.vouchersStatus.equals("可用")) {
            // 未使用红包
            holder.setTextColor(R.id.textTypeName, colorRedMoney);
            holder.setTextColor(R.id.textMoneyTag, colorRedMoney);
            holder.setTextColor(R.id.textMoney, colorRedMoney);
            // 消费类型
            holder.setTextColor(R.id.textTypeName, colorOrange);
            holder.setTextColor(R.id.textDeadline, colorSecond);
            // 是否过期标签
            holder.getView(R.id.imageOverdue).setVisibility(View.GONE);
            // 消费类型的背景
            holder.setViewBackground(R.id.textTypeName, R.drawable.btn_rect_background_light_orange_stroke);

            // Each branch sets every colour, visibility and background it touches, so a recycled
            // row drops the other branch's look.
            holder.setViewBackground(R.id.relativeMoney, R.drawable.bg_red_packet_1_non);
            holder.setViewBackground(R.id.relativeStatus, R.drawable.bg_red_packet_2_non);
        } else {
            // 红包不可用（已过期或已使用）
            holder.setTextColor(R.id.textTypeName, colorHint);
            holder.setTextColor(R.id.textMoneyTag, colorHint);
            holder.setTextColor(R.id.textMoney, colorHint);
            // 消费类型
            holder.setTextColor(R.id.textTypeName, colorHint);
            holder.setTextColor(R.id.textDeadline, colorHint);
            // 是否过期标签
            holder.getView(R.id.imageOverdue).setVisibility(View.VISIBLE);
            // Any unavailable status other than exactly "已过期" gets the bg_used_non label.
            if (TextUtils.equals(redPackage.vouchersStatus, "已过期")) {
                holder.setViewBackground(R.id.imageOverdue, R.drawable.bg_label_non);
            } else {
                holder.setViewBackground(R.id.imageOverdue, R.drawable.bg_used_non);
            }
            // 消费类型的背景
            holder.setViewBackground(R.id.textTypeName, R.drawable.btn_rect_background_white_solid_gray_stroke);

            holder.setViewBackground(R.id.relativeMoney, R.drawable.bg_gray_packet_1_non);
            holder.setViewBackground(R.id.relativeStatus, R.drawable.bg_gray_packet_2_non);
        }
    }
}
