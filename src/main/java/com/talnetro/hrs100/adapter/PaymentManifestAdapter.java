/*
 * Shows social-insurance contribution rows in a ListView: each row has the insurance type, the
 * base number, and the company and personal amounts. The constructor resolves colours and adds a
 * header view to the list. Each amount cell is written as money, then the ratio as a percent, then
 * an extra amount, leaving out parts that are zero. A row whose type name is 合计 ("total") is
 * rewritten with plain totals in larger orange text. Every other row is set back to smaller grey
 * text.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityBusinessSAIPaymentManifest;

import java.util.Collection;

public class PaymentManifestAdapter extends MAdapter {
    /**
     * Colours are resolved once here so binding does no resource lookups.
     */
    private int whiteColor;
    private int bgGrayColor;
    private int secondTextColor;
    private int orangeColor;
    public PaymentManifestAdapter(AbsListView absListView, Collection collection, int layout) {
        super(absListView,collection,layout);
        Context context = absListView.getContext();
        whiteColor = ContextCompat.getColor(context,R.color.white);
        bgGrayColor =  ContextCompat.getColor(context,R.color.bg_gray_payment_list);
        secondTextColor =  ContextCompat.getColor(context,R.color.text_second_color);
        orangeColor =  ContextCompat.getColor(context,R.color.text_orange_light);
        // The header is inflated from its own layout and attached through a cast to ListView.
        // Passing any other AbsListView throws ClassCastException.
        View view = View.inflate(context,R.layout.list_item_enterprise_agency_payment_details_header,null);
        ((ListView)absListView).addHeaderView(view);
    }

    @Override
    public void convert(AdapterHolder holder, Object item, boolean isScrolling, int position) {
        // The cast throws ClassCastException if the collection holds anything other than
        // EntityBusinessSAIPaymentManifest.
        EntityBusinessSAIPaymentManifest payment = (EntityBusinessSAIPaymentManifest) item;
        bindPayment(holder,payment,isScrolling,position);

    }

    public void bindPayment(AdapterHolder holder, EntityBusinessSAIPaymentManifest payment,
                            boolean isScrolling, int position){
        holder.getView(R.id.relativeBackground);
        holder.setText(R.id.textType,payment.insuranceTypeName);
        // The base number is shown as String.valueOf gives it, with no NumberUtils formatting.
        holder.setText(R.id.textBaseNumber,String.valueOf(payment.individualBaseNumber));
        String companyText;
        // The ratio is stored as a fraction and multiplied by 100 for display. For example, money
        // 300, ratio 0.16 and addition 5 give 300(16%+5). With ratio 0 and addition 5 the result
        // is 300(5). With both 0 it is just 300. A zero money value shows -- whatever the ratio
        // is. Each number is formatted by omit2DotAfterNumber.
        if(payment.companyMoney!=0){
            if(payment.companyRatio!=0){
                companyText = ""+NumberUtils.omit2DotAfterNumber(payment.companyMoney)+
                        "("+NumberUtils.omit2DotAfterNumber(payment.companyRatio*100)+"%";
                if(payment.companyAdditionAmount!=0){
                    companyText += "+"+NumberUtils.omit2DotAfterNumber(payment.companyAdditionAmount);
                }
                companyText += ")";
            }else if(payment.companyAdditionAmount!=0){
                companyText = ""+NumberUtils.omit2DotAfterNumber(payment.companyMoney)+"(";
                companyText+=NumberUtils.omit2DotAfterNumber(payment.companyAdditionAmount);
                companyText+=")";
            }else{
                companyText = ""+NumberUtils.omit2DotAfterNumber(payment.companyMoney);
            }
        }else{
            companyText = "--";
        }
        holder.setText(R.id.textCompany,companyText);
        double money = payment.individualMoney !=0?payment.individualMoney :payment.individualMoney;
        String personText;

        // Builds the personal cell from the individual fields using the same rules as the company
        // cell: money with optional percent and addition, or -- when money is zero.
        if(money!=0){
            if(payment.individualRatio!=0){
                personText = ""+NumberUtils.omit2DotAfterNumber(money)+
                        "("+NumberUtils.omit2DotAfterNumber(payment.individualRatio*100)+"%";
                if(payment.individualAdditionAmount!=0){
                    personText += "+"+NumberUtils.omit2DotAfterNumber(payment.individualAdditionAmount);
                }
                personText += ")";
            }else if(payment.individualAdditionAmount!=0){
                personText = ""+NumberUtils.omit2DotAfterNumber(money)+"(";
                personText+=NumberUtils.omit2DotAfterNumber(payment.individualAdditionAmount);
                personText+=")";
            }else{
                personText = ""+NumberUtils.omit2DotAfterNumber(money);
            }
        }else{
            personText = "--";
        }
        holder.setText(R.id.textPerson,personText);
        // The total row is detected by an exact match on the type name 合计. It overwrites the cells
        // set above with bare money totals and shows -- for the base number.
        if(TextUtils.equals(payment.insuranceTypeName,"合计")){
            holder.setText(R.id.textBaseNumber,"--");
            holder.setText(R.id.textPerson,""+NumberUtils.omit2DotAfterNumber(payment.individualMoney));
            holder.setText(R.id.textCompany,""+NumberUtils.omit2DotAfterNumber(payment.companyMoney));
            holder.setTextColor(R.id.textPerson,orangeColor);
            holder.setTextColor(R.id.textCompany,orangeColor);
            holder.setTextColor(R.id.textType,orangeColor);
            holder.setTextColor(R.id.textBaseNumber,orangeColor);
            ((TextView)holder.getView(R.id.textPerson)).setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            ((TextView)holder.getView(R.id.textCompany)).setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            ((TextView)holder.getView(R.id.textType)).setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            ((TextView)holder.getView(R.id.textBaseNumber)).setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

        }else {
            // Colour and size are set back explicitly so that a row view once styled as the total
            // does not keep orange 14sp text when it later shows an ordinary insurance type.
            holder.setTextColor(R.id.textPerson, secondTextColor);
            holder.setTextColor(R.id.textCompany, secondTextColor);
            holder.setTextColor(R.id.textBaseNumber, secondTextColor);
            holder.setTextColor(R.id.textType, secondTextColor);
            ((TextView) holder.getView(R.id.textPerson)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ((TextView) holder.getView(R.id.textCompany)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ((TextView) holder.getView(R.id.textType)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ((TextView) holder.getView(R.id.textBaseNumber)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

    }
}
