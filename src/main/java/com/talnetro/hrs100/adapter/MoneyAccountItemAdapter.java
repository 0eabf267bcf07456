/*
 * Binds account ledger entries to list rows: the type name, the change date formatted by
 * ServiceDateUtils, and the signed amount in yuan. Positive amounts get a "+" prefix and orange
 * text for both account kinds. Zero or negative amounts use the plain text colour for enterprise
 * tokens and green otherwise. Each row goes from convert to bindItem.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityMoneyAccountItem;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class MoneyAccountItemAdapter extends MAdapter<EntityMoneyAccountItem> {
    /**
     * Null until setTokenType is called, and a null value goes through the personal branch.
     */
    private ConstantTokenType tokenType;

    private int orangeColor;
    private int textColor;
    private int greenColor;

    @Override
    public void convert(AdapterHolder holder, EntityMoneyAccountItem item, boolean checked, int position) {
        bindItem(holder, item, checked, position);
    }

    public MoneyAccountItemAdapter(AbsListView abs, Collection<EntityMoneyAccountItem> items, int layoutResId) {
        super(abs, items, layoutResId);
        Context context = abs.getContext();

        textColor = ContextCompat.getColor(context, R.color.text_color);
        orangeColor = ContextCompat.getColor(context, R.color.text_light_orange);
        greenColor = ContextCompat.getColor(context, R.color.green);
    }

    public void setTokenType(ConstantTokenType tokenType) {
        this.tokenType = tokenType;
    }

    public void bindItem(AdapterHolder holder, EntityMoneyAccountItem item, boolean checked, int position) {
        holder.setText(R.id.textType, item.accountTypeName);
        holder.setText(R.id.textMonth, ServiceDateUtils.getMonthDayHourMinute(item.changeDate));

        // 个人和企业的account需要分开设置ui 这里通过token去区分
        TextView changeMoneyText = (TextView) holder.getView(R.id.textChangeMoney);
        if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            // Zero is not positive, so it gets no "+". For example, a payment of 25 shows "+"
            // before the formatted number and 元 in orange, while -25 gets no added prefix and uses
            // the plain text colour.
            if (item.payment > 0) {
                changeMoneyText.setText("+"+ NumberUtils.formatFloatNumber(item.payment) + "元");
                changeMoneyText.setTextColor(orangeColor);
            } else {
                changeMoneyText.setText(NumberUtils.formatFloatNumber(item.payment) + "元");
                changeMoneyText.setTextColor(textColor);
            }
        } else {
            //个人账务页面
            if (item.payment > 0) {
                changeMoneyText.setText("+" + NumberUtils.formatFloatNumber(item.payment) + "元");
                changeMoneyText.setTextColor(orangeColor);
            } else {
                // Only the colour for non-positive amounts differs from the enterprise branch: it
                // is green here.
                changeMoneyText.setText(NumberUtils.formatFloatNumber(item.payment) + "元");
                changeMoneyText.setTextColor(greenColor);
            }
        }
    }
}
