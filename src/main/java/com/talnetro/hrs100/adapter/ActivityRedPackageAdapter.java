/*
 * Renders red-package voucher rows: amount, type name, a deadline line, and red or gray styling
 * depending on status. The constructor resolves the two colours once from the list's context.
 * convert hands off to bindRedPackage, which picks the amount to show and styles the row by
 * status. Finally it resizes the amount text by its character count so that longer numbers fit.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityRedPackage;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class ActivityRedPackageAdapter extends MAdapter<EntityRedPackage> {


    /**
     * Resolved once in the constructor so each bind only applies the stored colour ints.
     */
    private int redColor;
    private int grayColor;

    public ActivityRedPackageAdapter(AbsListView gridView, Collection<EntityRedPackage> models, int layoutResId) {
        super(gridView, models, layoutResId);
        Context context = gridView.getContext();

        redColor = ContextCompat.getColor(context, R.color.bonus_red);
        grayColor = ContextCompat.getColor(context, R.color.text_hint_color_deep);
    }

    @Override
    public void convert(AdapterHolder holder, EntityRedPackage model, boolean isScrolling, int position) {
        bindRedPackage(holder, model, isScrolling, position);
    }

    public void bindRedPackage(AdapterHolder holder, EntityRedPackage erp, boolean isScrolling, int position) {
        TextView textViewMoney = (TextView) holder.getView(R.id.textMoney);
        TextView textViewMoneyTag = (TextView) holder.getView(R.id.textMoneyTag);
        // Records the amount actually displayed so the font-size step at the end can skip a zero
        // amount.
        double money = 0.0;
        // A zero balance means the face value is shown instead. For example, value 50 with balance
        // 0 shows 50, while value 50 with balance 20 shows 20.
        if (erp.vouchersBalance == 0) {
            money = erp.vouchersValue;
            holder.setText(R.id.textMoney, NumberUtils.formatFloatNumber(erp.vouchersValue));
        } else {
            money = erp.vouchersBalance;
            holder.setText(R.id.textMoney, NumberUtils.formatFloatNumber(erp.vouchersBalance));
        }
        holder.setText(R.id.textTypeName, erp.vouchersType);
        // Only the exact status text 可用 (available) gets red styling and a 有效期至 (valid until) date
        // line; any other status goes gray.
        if (erp.vouchersStatus.equals("可用")) {
            //可用
            holder.setTextColor(R.id.textTypeName, redColor);
            holder.setTextColor(R.id.textMoneyTag, redColor);
            holder.setTextColor(R.id.textMoney, redColor);
            holder.setText(R.id.textDeadline, "有效期至：" + ServiceDateUtils.getDate(erp.expiredDate));
            holder.setViewBackground(R.id.relativeMoney, R.drawable.bg_redbag_red_1);
            holder.setViewBackground(R.id.relativeStatus, R.drawable.bg_redbag_red_2);
        } else {
            //不可用
            holder.setTextColor(R.id.textTypeName, grayColor);
            holder.setTextColor(R.id.textMoneyTag, grayColor);
            holder.setTextColor(R.id.textMoney, grayColor);
            holder.setTextColor(R.id.textDeadline, grayColor);
            // Among unavailable statuses, 已过期 (expired) is labelled as such and every other status
            // is labelled 已使用 (used).
            if (TextUtils.equals(erp.vouchersStatus, "已过期")) {
                holder.setText(R.id.textDeadline, "已过期");
            } else {
                holder.setText(R.id.textDeadline, "已使用");
            }
            holder.setViewBackground(R.id.relativeMoney, R.drawable.bg_redbag_grey_1);
            holder.setViewBackground(R.id.relativeStatus, R.drawable.bg_redbag_grey_2);
        }
        // Sizing reads the length of the text just set on textMoney, so it must run after the
        // setText calls above. For example, a formatted text of six characters such as 1234.5 gets
        // 26sp with a 14sp tag.
        if (money != 0) {
            // 按金额文字长度调整字号
            switch (textViewMoney.length()) {
                case 3:
                case 4:
                    textViewMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    textViewMoneyTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    break;
                case 5:
                case 6:
                    textViewMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                    textViewMoneyTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    break;
                case 7:
                case 8:
                    textViewMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textViewMoneyTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    break;
                // Lengths of 1 or 2, or above 8, fall back to the largest size, the same as
                // lengths 3 and 4.
                default:
                    textViewMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    textViewMoneyTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    break;
            }
        }
    }

}
