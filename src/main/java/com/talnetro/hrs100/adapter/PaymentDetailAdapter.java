/*
 * Shows a payment broken down by insurance type. Each row gives the type name, the company base
 * number, and the company and individual shares as text built from an amount, a ratio and a fixed
 * addition. A row whose type name equals the total literal is shown as a summary, with raw amounts
 * in the money color; every other row uses the hint color. The constructor also adds a header view
 * to the list, so the view passed in must be a ListView.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.entity.EntityBaseNumberPaymentDetail;

import java.util.Collection;

public class PaymentDetailAdapter extends MAdapter {

    public PaymentDetailAdapter(AbsListView view, Collection list, int itemLayoutId) {
        super(view, list, itemLayoutId);
        this.context = view.getContext();

        this.colorWhite = ContextCompat.getColor(context, R.color.white);
        this.colorCardBackground = ContextCompat.getColor(context, R.color.card_background2);
        this.colorHint = ContextCompat.getColor(context, R.color.text_hint_color_deep);
        this.colorMoney = ContextCompat.getColor(context, R.color.text_money);
        this.colorText = ContextCompat.getColor(context, R.color.text_color);

        // This cast throws a ClassCastException for any AbsListView that is not a ListView. Each
        // construction adds one header view to the list.
        ListView listView = (ListView) view;
        listView.addHeaderView(View.inflate(context, R.layout.list_item_agency_order_details_header, null));
    }

    private Context context;

    public int colorWhite;
    public int colorCardBackground;
    public int colorHint;
    public int colorText;
    public int colorMoney;

    @Override
    public void convert(AdapterHolder holder, Object item, boolean isCurrentItemVisible, int position) {
        bindPaymentDetail(holder, (EntityBaseNumberPaymentDetail) item, isCurrentItemVisible, position);
    }

    public void bindPaymentDetail(AdapterHolder holder, EntityBaseNumberPaymentDetail paymentDetail, boolean isCurrentItemVisible, int position) {
        holder.setText(R.id.textType, paymentDetail.insuranceTypeName);
        holder.setText(R.id.textBaseNumber, String.valueOf(paymentDetail.companyBaseNumber));

        // A zero company amount leaves "--". Otherwise the format depends on which extras are
        // non-zero: ratio and addition give amount(ratio%+addition), ratio alone gives
        // amount(ratio%), addition alone gives amount(addition), and neither gives the bare
        // amount. Example: amount 300, ratio 0.25 and addition 10 yield 300(25%+10), with each
        // number formatted by omit2DotAfterNumber.
        String companyMoney = "--";
        if (paymentDetail.companyMoney != 0) {
            if (paymentDetail.companyRatio != 0) {
                // The ratio is stored as a fraction and multiplied by 100 for display as a
                // percentage.
                companyMoney = NumberUtils.omit2DotAfterNumber(paymentDetail.companyMoney) + "(" + NumberUtils.omit2DotAfterNumber(paymentDetail.companyRatio * 100) + "%";
                if (paymentDetail.companyAdditionAmount != 0) {
                    companyMoney += "+" + NumberUtils.omit2DotAfterNumber(paymentDetail.companyAdditionAmount);
                }
                companyMoney += ")";
            } else if (paymentDetail.companyAdditionAmount != 0) {
                companyMoney = NumberUtils.omit2DotAfterNumber(paymentDetail.companyMoney) + "(";
                companyMoney += NumberUtils.omit2DotAfterNumber(paymentDetail.companyAdditionAmount);
                companyMoney += ")";
            } else {
                companyMoney = "" + NumberUtils.omit2DotAfterNumber(paymentDetail.companyMoney);
            }

        }
        holder.setText(R.id.textCompany, companyMoney);

        double money = paymentDetail.individualMoney;
        if (money == 0) {
            money = paymentDetail.individualMoney;
        }

        // The individual share follows the same formatting rules as the company share, using the
        // individual ratio and addition.
        String individualMoney = "--";
        if (money != 0) {
            if (paymentDetail.individualRatio != 0) {
                individualMoney = NumberUtils.omit2DotAfterNumber(money) + "(" + NumberUtils.omit2DotAfterNumber(paymentDetail.individualRatio * 100) + "%";
                if (paymentDetail.individualAdditionAmount != 0) {
                    individualMoney += "+" + NumberUtils.omit2DotAfterNumber(paymentDetail.individualAdditionAmount);
                }
                individualMoney += ")";
            } else if (paymentDetail.individualAdditionAmount != 0) {
                individualMoney = NumberUtils.omit2DotAfterNumber(money) + "(";
                individualMoney += NumberUtils.omit2DotAfterNumber(paymentDetail.individualAdditionAmount);
                individualMoney += ")";
            } else {
                individualMoney = "" + NumberUtils.omit2DotAfterNumber(money);
            }

        }
        holder.setText(R.id.textPerson, individualMoney);

        // The summary row overwrites the text set above. The base number becomes "--", and both
        // shares show the raw numbers through Java's default string conversion, with no ratio or
        // addition.
        if (TextUtils.equals(paymentDetail.insuranceTypeName, "总计")) {
            holder.setText(R.id.textBaseNumber, "--");
            holder.setText(R.id.textPerson, paymentDetail.individualMoney + "");
            holder.setText(R.id.textCompany, paymentDetail.companyMoney + "");

            holder.setTextColor(R.id.textPerson, colorMoney);
            holder.setTextColor(R.id.textCompany, colorMoney);
            holder.setTextColor(R.id.textType, colorMoney);
            holder.setTextColor(R.id.textBaseNumber, colorMoney);
        } else {
            holder.setTextColor(R.id.textPerson, colorHint);
            holder.setTextColor(R.id.textCompany, colorHint);
            holder.setTextColor(R.id.textBaseNumber, colorHint);
            holder.setTextColor(R.id.textType, colorHint);
        }

    }
}
