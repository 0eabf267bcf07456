/*
 * Binds bonus records to rows showing the amount, the title and a status line, with backgrounds
 * and a claim prompt chosen from the record's state. A claimed bonus takes precedence over an
 * overdue one. An unclaimed bonus that has not expired shows the claim prompt and its deadline,
 * formatted by ServiceDateUtils.getDate. Once the text is set, the amount and its tag are resized
 * from the character length of the displayed amount so that longer amounts fit.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityWithdrawDeposit;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class WithdrawDepositAdapter extends MAdapter {

    public WithdrawDepositAdapter(AbsListView view, Collection list, int itemLayoutId) {
        super(view, list, itemLayoutId);

        Context context = view.getContext();

        this.colorRedMoney = ContextCompat.getColor(context, R.color.text_red_money);
        this.colorOrangeLight = ContextCompat.getColor(context, R.color.text_orange_light);
        this.colorSecondText = ContextCompat.getColor(context, R.color.text_second_color);
        this.colorHint = ContextCompat.getColor(context, R.color.text_hint_color_deep);
    }

    /**
     * These colors are resolved from resources once, in the constructor.
     */
    private int colorRedMoney;
    private int colorOrangeLight;
    private int colorSecondText;
    private int colorHint;

    @Override
    public void convert(AdapterHolder holder, Object item, boolean isCurrentItemVisible, int position) {
        bindWithdrawDeposit(holder, (EntityWithdrawDeposit) item, isCurrentItemVisible, position);
    }

    public void bindWithdrawDeposit(AdapterHolder holder, EntityWithdrawDeposit deposit, boolean isCurrentItemVisible, int position) {
        String money = NumberUtils.formatFloatNumber(deposit.money);

        TextView textMoney = (TextView) holder.getView(R.id.textMoney);
        TextView textMoneyTag = (TextView) holder.getView(R.id.textMoneyTag);

        holder.setText(R.id.textMoney, money);
        holder.setText(R.id.textTypeName, deposit.title);

        // isGet is checked first, so a bonus that is both claimed and overdue shows as claimed,
        // with red backgrounds.
        if (deposit.isGet) {
            holder.setText(R.id.textStatus, "已领取");
            holder.getView(R.id.textGetBonus).setVisibility(View.GONE);

            holder.setViewBackground(R.id.relativeMoney, R.drawable.bg_bonus_red_1);
            holder.setViewBackground(R.id.relativeStatus, R.drawable.bg_bonus_red_2);

        } else if (deposit.isOverdue) {
            holder.setText(R.id.textStatus, "已过期");
            holder.setViewBackground(R.id.relativeMoney, R.drawable.bg_bonus_grey_1);
            holder.setViewBackground(R.id.relativeStatus, R.drawable.bg_bonus_grey_2);

            holder.getView(R.id.textGetBonus).setVisibility(View.GONE);
        } else {
            // Only this state shows textGetBonus; the other two branches hide it. Each branch sets
            // both backgrounds and the status text, so a reused row keeps nothing from its
            // previous state.
            holder.setViewBackground(R.id.relativeMoney, R.drawable.bg_bonus_red_1);
            holder.setViewBackground(R.id.relativeStatus, R.drawable.bg_bonus_red_2);

            holder.getView(R.id.textGetBonus).setVisibility(View.VISIBLE);
            // The status line is the deadline date followed by a fixed suffix.
            holder.setText(R.id.textStatus, ServiceDateUtils.getDate(deposit.deadline)+"前领取有效");
        }

        // Shrink the amount text as it gets longer
        if (deposit.money != 0) {
            // Reads the length of the text set above, that is the formatted amount, not the digit
            // count of the raw money value.
            int length = textMoney.length();

            // Example: if the formatted amount reads 1234.5, its length of 6 selects 28sp for the
            // amount and 14sp for the tag. Lengths below 3 or of 9 and more fall back to 32sp and
            // 16sp.
            if (length == 3 || length == 4) {
                textMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                textMoneyTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            } else if (length == 5 || length == 6) {
                textMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                textMoneyTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            } else if (length == 7 || length == 8) {
                textMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textMoneyTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

            } else {
                textMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                textMoneyTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        } else {
            // A zero amount always uses the largest size pair, whatever its formatted length.
            textMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            textMoneyTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

}
