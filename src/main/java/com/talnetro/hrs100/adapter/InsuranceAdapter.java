/*
 * Formats one insurance row: category name, base number, company and personal contribution texts,
 * then text colours by category. Both contribution texts follow the same rule. The text is "-"
 * when the payment is zero. Otherwise it is the payment, followed by a parenthesised percentage, a
 * fixed variable amount, or both. The category checks at the end run after the texts are set, so
 * they can overwrite the base number and company text for specific categories.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.AbsListView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityInsurance;

import java.util.Collection;

public class InsuranceAdapter extends MAdapter {
    /**
     * The colours are resolved once in the constructor, so convert only assigns ints.
     */
    int detailTextColor;
    int orangeColor;
    int blueColor;
    int greenColor;

    public InsuranceAdapter(AbsListView listView, Collection dataSource, int itemLayoutId) {
        super(listView, dataSource, itemLayoutId);
        Context context = listView.getContext();
        detailTextColor = ContextCompat.getColor(context, R.color.text_color_detail);
        orangeColor = ContextCompat.getColor(context, R.color.bg_orange_status);
        greenColor = ContextCompat.getColor(context, R.color.green);
        blueColor = ContextCompat.getColor(context, R.color.text_blue);
    }

    @Override
    public void convert(AdapterHolder h, Object bindData, boolean itemChanged, int position) {
        EntityInsurance insurance = (EntityInsurance) bindData;
        h.setText(R.id.textType,insurance.categoryName);
        // A zero base shows "-" instead of 0.
        h.setText(R.id.textBaseNumber,insurance.enterpriseBase == 0 ?"-":String.valueOf(insurance.enterpriseBase));
        //公司
        String companyText = "";
        // The pattern is payment(ratio*100%+variable), with each number passed through
        // omit2DotAfterNumber; e.g. a ratio of 0.08 is passed as 8.0 before the % sign.
        if(insurance.enterprisePayment != 0) {
            if(insurance.enterpriseRatio != 0) {
                companyText += NumberUtils.omit2DotAfterNumber(insurance.enterprisePayment) + "(" + NumberUtils.omit2DotAfterNumber(insurance.enterpriseRatio*100) + "%";
                if(insurance.enterpriseVariable != 0) {
                    companyText += "+" + NumberUtils.omit2DotAfterNumber(insurance.enterpriseVariable);
                }
                companyText += ")";
            } else if(insurance.enterpriseVariable != 0) {
                companyText += NumberUtils.omit2DotAfterNumber(insurance.enterprisePayment) + "(";
                companyText += NumberUtils.omit2DotAfterNumber(insurance.enterpriseVariable);
                companyText += ")";
            } else {
                companyText += NumberUtils.omit2DotAfterNumber(insurance.enterprisePayment);
            }
        } else {
            // A zero payment hides the ratio and variable, even when they are non-zero.
            companyText = "-";
        }
        h.setText(R.id.textCompany, companyText);

        //个人
        String personText = "";
        // Same format as the company text, built from the personal fields.
        if(insurance.personPayment != 0) {
            if(insurance.personalRatio != 0) {
                personText += NumberUtils.omit2DotAfterNumber(insurance.personPayment) + "(" + NumberUtils.omit2DotAfterNumber(insurance.personalRatio*100) + "%";
                if(insurance.personalVariable != 0) {
                    personText += "+" + NumberUtils.omit2DotAfterNumber(insurance.personalVariable);
                }
                personText += ")";
            } else if(insurance.personalVariable != 0) {
                personText += NumberUtils.omit2DotAfterNumber(insurance.personPayment) + "(";
                personText += NumberUtils.omit2DotAfterNumber(insurance.personalVariable);
                personText += ")";
            } else {
                personText += NumberUtils.omit2DotAfterNumber(insurance.personPayment);
            }
        } else {
            personText = "-";
        }
        h.setText(R.id.textPerson, personText);

        // categoryName must be non-null here, since equals is called on it.
        if(insurance.categoryName.equals("社保")){
            // Rows for "社保" always show "-" as the base, overriding the value set earlier in this
            // method.
            h.setText(R.id.textBaseNumber,"-");
            h.setTextColor(R.id.textPerson, greenColor);
            h.setTextColor(R.id.textCompany, greenColor);
            h.setTextColor(R.id.textType, greenColor);
            h.setTextColor(R.id.textBaseNumber,greenColor);
        }else if(insurance.categoryName.equals("公积金")){
            h.setTextColor(R.id.textPerson, orangeColor);
            h.setTextColor(R.id.textCompany, orangeColor);
            h.setTextColor(R.id.textType,orangeColor);
            h.setTextColor(R.id.textBaseNumber,orangeColor);
        }else if(insurance.categoryName.equals("个税")){
            h.setTextColor(R.id.textPerson, blueColor);
            h.setTextColor(R.id.textCompany, blueColor);
            h.setText(R.id.textCompany,"-");
            h.setTextColor(R.id.textType,blueColor);
            h.setTextColor(R.id.textBaseNumber,blueColor);
        }else {
            // Every branch sets all four text colours, so no field relies on a colour set
            // somewhere else.
            h.setTextColor(R.id.textPerson,detailTextColor);
            h.setTextColor(R.id.textCompany,detailTextColor );
            h.setTextColor(R.id.textBaseNumber,detailTextColor );
            h.setTextColor(R.id.textType,detailTextColor);
        }

    }

}
