/*
 * Binds an order summary row: product name, a status label styled by StatusViewStyler, creation
 * time, a computed total, the logo and a bottom divider. The token type, personal by default,
 * chooses the status background style. Money fields pass through MoneyParseHelper before the
 * arithmetic. The logo falls back to a bundled drawable when the path is empty or the load fails.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.talnetro.hrs100.dialog.MoneyParseHelper;
import com.talnetro.hrs100.dialog.ServiceDateUtils;
import com.squareup.picasso.Picasso;

import java.util.Collection;

public class GeneralOrderAdapter extends MAdapter {

    private final Context context;
    /**
     * Defaults to the personal style; setTokenType only changes this field, so rows already drawn
     * keep their old style until they are bound again.
     */
    private ConstantTokenType tokenType = ConstantTokenType.PERSONAL_TOKEN;


    public GeneralOrderAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);
        this.context = listView.getContext();
    }

    public void setTokenType(ConstantTokenType tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        bindView(holder, (EntityGeneralOrderList) data, isSelect, position);
    }

    public void bindView(AdapterHolder holder, final EntityGeneralOrderList item, boolean isSelect, int position) {
        holder.setText(R.id.textOrderType, item.productShortName);
        TextView textStatus = holder.getView(R.id.textOrderStatus);
        // Enterprise orders get the dot-style background and every other token type gets the plain
        // one; the status text is set afterwards in both cases.
        if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            StatusViewStyler.setStatusCodeDotBackground(item.status, textStatus);
        } else {
            StatusViewStyler.setStatusCodeBackground(item.status, textStatus);
        }
        StatusViewStyler.setStatusCodeText(item.status, textStatus, item.statusName);
        holder.setText(R.id.textTime, ServiceDateUtils.getYearMonthDayHourMinute(item.createdDate));

        double payTotalMoney = MoneyParseHelper.parseMoney(item.payTotalMoney);
        double refundTotalMoney = MoneyParseHelper.parseMoney(item.refundTotalMoney);
        double payPaidMoney = MoneyParseHelper.parseMoney(item.payPaidMoney);
        double refundPaidMoney = MoneyParseHelper.parseMoney(item.refundPaidMoney);
        // The shown total is net charge plus net paid: with pay 100, refund 20, paid 80 and paid
        // refund 10, it is (100 − 20) + (80 − 10) = 150.
        holder.setText(R.id.textOrderMoney, "费用总计：￥" + NumberUtils.formatFloatNumber(payTotalMoney - refundTotalMoney + (payPaidMoney - refundPaidMoney)));

        if (!TextUtils.isEmpty(item.logo)) {
            // A non-empty logo path goes through appendToEmployeeToken before loading; the error
            // drawable covers a failed load.
            String logoUrl = BaseApplication.appendToEmployeeToken(item.logo);
            Picasso.with(context).load(logoUrl).error(R.drawable.ic_default_order_logo).into((ImageView) holder.getView(R.id.imageLogo));
        } else {
            Picasso.with(context).load(R.drawable.ic_default_order_logo).into((ImageView) holder.getView(R.id.imageLogo));
        }

        // The last row hides its divider with INVISIBLE, which keeps the divider's space in the
        // layout; every other row sets it back to VISIBLE.
        if (position == getCount() - 1) {
            holder.getView(R.id.viewDividerBottom).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.viewDividerBottom).setVisibility(View.VISIBLE);
        }
    }
}
