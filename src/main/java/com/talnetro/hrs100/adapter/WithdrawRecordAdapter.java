/*
 * Binds withdrawal records to rows showing amount, review state, serial number, application and
 * handling dates, a shortened bank card and a fee breakdown. The constructor resolves the red and
 * gray colours once from the list's context. convert hands off to bindRecord, which writes every
 * field on each bind.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.AbsListView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityWithdrawRecord;

import java.util.Collection;

public class WithdrawRecordAdapter extends MAdapter<EntityWithdrawRecord> {

    private int redColor;
    private int grayColor;

    public WithdrawRecordAdapter(AbsListView gridView, Collection<EntityWithdrawRecord> models, int layoutResId) {
        super(gridView, models, layoutResId);
        Context context = gridView.getContext();

        redColor = ContextCompat.getColor(context, R.color.bonus_red);
        grayColor = ContextCompat.getColor(context, R.color.text_hint_color_deep);
    }

    @Override
    public void convert(AdapterHolder holder, EntityWithdrawRecord model, boolean isScrolling, int position) {
        bindRecord(holder, model, isScrolling, position);
    }

    public void bindRecord(AdapterHolder holder, EntityWithdrawRecord item, boolean isScrolling, int position) {
        holder.setText(R.id.textMoney, NumberUtils.formatFloatNumber(item.money) + "元");
        // State 1 is shown in red as 审核中 (under review); every other state is shown in gray as 已完成
        // (completed).
        if (item.state == 1) {
            holder.setText(R.id.textStatus, "审核中");
            holder.setTextColor(R.id.textStatus, redColor);
        } else {
            holder.setText(R.id.textStatus, "已完成");
            holder.setTextColor(R.id.textStatus, grayColor);
        }
        holder.setText(R.id.textSerialNumber, item.recordNumber);
        holder.setText(R.id.textApplicationDate, item.applyDate);
        // An empty or null success date shows a single placeholder character instead of a date.
        holder.setText(R.id.textHandleDate, TextUtils.isEmpty(item.successDate) ? "一" : item.successDate);
        String bankName = item.bankName + "(";
        // Only the last four card characters are kept. For example, a card number 1234567890 shows
        // as bankName(7890), while numbers of four characters or fewer are shown whole inside the
        // brackets.
        int length = item.cardNumber.length();
        if (length > 4) {
            bankName += (item.cardNumber.substring(length - 4, length) + ")");
            holder.setText(R.id.textBankNo, bankName);
        } else {
            bankName += (item.cardNumber + ")");
            holder.setText(R.id.textBankNo, bankName);
        }

        // The applied amount and the service fee use the same number formatting and yuan suffix as
        // the money line at the top.
        holder.setText(R.id.textWithdrawMoney, NumberUtils.formatFloatNumber(item.applyMoney) + "元");
        holder.setText(R.id.textServiceFee, NumberUtils.formatFloatNumber(item.serviceFee) + "元");
    }
}
