/*
 * Shows one insurance line per row, with its base number, company share and personal share, and
 * attaches a header view to the list. The constructor resolves colours once and inflates the
 * header. Because of this, the AbsListView passed in must be a ListView or the cast fails.
 * bindDetail builds each share's text from its payment, ratio and fixed part. For calculation type
 * 10 it then overwrites the base number and amounts with plain values and switches all four fields
 * to money colour and 14sp. Other types use hint colour and 12sp.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentDetail;

import java.util.Collection;

public class TrusteeshipPaymentDetailAdapter extends MAdapter<EntityTrusteeshipPaymentDetail> {

    /**
     * Colour ints are resolved once in the constructor; bindDetail applies moneyColor and
     * hintColor.
     */
    private int textColor;
    private int hintColor;
    private int moneyColor;
    private int whiteColor;
    private int cardBackgroundColor;
    private String headerTitle;

    public TrusteeshipPaymentDetailAdapter(AbsListView gridView, Collection<EntityTrusteeshipPaymentDetail> models, int layoutResId) {
        super(gridView, models, layoutResId);
        Context context = gridView.getContext();

        whiteColor = ContextCompat.getColor(context, R.color.white);
        cardBackgroundColor = ContextCompat.getColor(context, R.color.card_background2);
        hintColor = ContextCompat.getColor(context, R.color.text_hint_color_deep);
        moneyColor = ContextCompat.getColor(context, R.color.text_money);
        textColor = ContextCompat.getColor(context, R.color.text_color);
        // The header is added once per adapter construction, so each new adapter built on the same
        // ListView adds another header above the rows.
        ListView listView = (ListView) gridView;
        View headerView = View.inflate(context, R.layout.list_item_enterprise_agency_order_details_header, null);
        listView.addHeaderView(headerView);
    }

    @Override
    public void convert(AdapterHolder holder, EntityTrusteeshipPaymentDetail model, boolean isScrolling, int position) {
        bindDetail(holder, model, isScrolling, position);
    }

    public void bindDetail(AdapterHolder holder, EntityTrusteeshipPaymentDetail item, boolean isScrolling, int position) {
        holder.setText(R.id.textType, item.insuranceName);
        holder.setText(R.id.textBaseNumber, NumberUtils.formatFloatNumber(item.personalBaseNumber));
        String enterpriseString = null;
        // Share format: a zero payment shows --. With a ratio it is payment(ratio%) or
        // payment(ratio%+fixed); without a ratio it is payment(fixed) or just payment. For
        // example, payment 320 with ratio 0.16 gives 320(16%), and adding fixed 5 gives
        // 320(16%+5), assuming the formatter drops trailing zeros.
        if (item.enterprisePayment != 0) {
            // The ratio is held as a fraction and multiplied by 100 for display, so 0.16 prints as
            // 16%.
            if (item.enterpriseRatio != 0) {
                //比例保险
                enterpriseString = NumberUtils.formatFloatNumber(item.enterprisePayment) + "(" + NumberUtils.formatFloatNumber(item.enterpriseRatio * 100) + "%";
                if (item.enterpriseVariable != 0) {
                    //比例保险存在固定值  固定值显示在比例之后
                    enterpriseString = enterpriseString + "+" + NumberUtils.formatFloatNumber(item.enterpriseVariable);
                }
                enterpriseString += ")";
            } else {
                if (item.enterpriseVariable != 0) {
                    //固定值
                    enterpriseString = NumberUtils.formatFloatNumber(item.enterprisePayment) + "(";
                    enterpriseString += NumberUtils.formatFloatNumber(item.enterpriseVariable);
                    enterpriseString += ")";
                } else {
                    enterpriseString = NumberUtils.formatFloatNumber(item.enterprisePayment) + "";
                }
            }
        } else {
            enterpriseString = "--";
        }
        holder.setText(R.id.textCompany, enterpriseString);
        // The personal share follows the same format rules as the company share, using
        // personalPayment, personalRatio and personalVariable.
        String personalString = null;
        double personalPayment = item.personalPayment;
        if (personalPayment == 0) {
            personalPayment = item.personalPayment;
        }
        if (personalPayment != 0) {
            if (item.personalRatio != 0) {
                //比例保险
                personalString = NumberUtils.formatFloatNumber(personalPayment) + "(" + NumberUtils.formatFloatNumber(item.personalRatio * 100) + "%";
                if (item.personalVariable != 0) {
                    //比例保险存在固定值  固定值显示在比例之后
                    personalString = personalString + "+" + NumberUtils.formatFloatNumber(item.personalVariable);
                }
                personalString += ")";
            } else {
                if (item.personalVariable != 0) {
                    //固定值
                    personalString = NumberUtils.formatFloatNumber(personalPayment) + "(";
                    personalString += NumberUtils.formatFloatNumber(item.personalVariable);
                    personalString += ")";
                } else {
                    personalString = NumberUtils.formatFloatNumber(personalPayment) + "";
                }
            }
        } else {
            personalString = "--";
        }
        holder.setText(R.id.textPerson, personalString);
        // Type 10 runs after both shares were set, so its plain amounts and the -- base number
        // overwrite the formatted texts. Keeping this block after the share code is what lets the
        // override win.
        if (item.calculationType == 10) {
            //计算类型为10时：基数显示为--，金额不带比例格式
            holder.setText(R.id.textBaseNumber, "--");
            holder.setText(R.id.textPerson, NumberUtils.formatFloatNumber(item.personalPayment) + "");
            holder.setText(R.id.textCompany, NumberUtils.formatFloatNumber(item.enterprisePayment) + "");
            holder.setTextColor(R.id.textPerson, moneyColor);
            holder.setTextColor(R.id.textCompany, moneyColor);
            holder.setTextColor(R.id.textType, moneyColor);
            holder.setTextColor(R.id.textBaseNumber, moneyColor);
            TextView textPerson = (TextView) holder.getView(R.id.textPerson);
            textPerson.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            TextView textCompany = (TextView) holder.getView(R.id.textCompany);
            textCompany.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            TextView textType = (TextView) holder.getView(R.id.textType);
            textType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            TextView textBaseNumber = (TextView) holder.getView(R.id.textBaseNumber);
            textBaseNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            holder.setTextColor(R.id.textPerson, hintColor);
            holder.setTextColor(R.id.textCompany, hintColor);
            holder.setTextColor(R.id.textBaseNumber, hintColor);
            holder.setTextColor(R.id.textType, hintColor);

            TextView textPerson = (TextView) holder.getView(R.id.textPerson);
            textPerson.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            TextView textCompany = (TextView) holder.getView(R.id.textCompany);
            textCompany.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            TextView textType = (TextView) holder.getView(R.id.textType);
            textType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            TextView textBaseNumber = (TextView) holder.getView(R.id.textBaseNumber);
            textBaseNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    public void setHeaderTitle(String headerString) {
        headerTitle = headerString;
    }
}
