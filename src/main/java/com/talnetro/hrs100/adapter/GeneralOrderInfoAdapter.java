/*
 * Binds a detailed order row with the same title, status styling and time as the summary list,
 * plus a description line and a two-part amount. The token type, personal by default, picks the
 * dot or plain status background. The amount shows net charge and net paid separately, and is
 * blanked only when both are zero.
 */
package com.talnetro.hrs100.adapter;

import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityGeneralOrderList;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;
import com.talnetro.hrs100.dialog.MoneyParseHelper;
import com.talnetro.hrs100.dialog.ServiceDateUtils;

import java.util.Collection;

public class GeneralOrderInfoAdapter extends MAdapter {

    private ConstantTokenType tokenType = ConstantTokenType.PERSONAL_TOKEN;

    public GeneralOrderInfoAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);
    }

    public void setTokenType(ConstantTokenType tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        bindView(holder, (EntityGeneralOrderList) data, isSelect, position);
    }

    public void bindView(AdapterHolder holder, EntityGeneralOrderList item, boolean isSelect, int position) {
        holder.setText(R.id.textOrderType, item.productShortName);

        TextView textStatus = holder.getView(R.id.textOrderStatus);
        if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            StatusViewStyler.setStatusCodeDotBackground(item.status, textStatus);
        } else {
            StatusViewStyler.setStatusCodeBackground(item.status, textStatus);
        }
        StatusViewStyler.setStatusCodeText(item.status, textStatus, item.statusName);
        // An empty or null description falls back to a fixed "none" text after the label.
        holder.setText(R.id.textOrderDes, TextUtils.isEmpty(item.orderDesc) ? "订单说明：无" : "订单说明：" + item.orderDesc);
        holder.setText(R.id.textTime, ServiceDateUtils.getYearMonthDayHourMinute(item.createdDate));

        double payTotalMoney = MoneyParseHelper.parseMoney(item.payTotalMoney);
        double refundTotalMoney = MoneyParseHelper.parseMoney(item.refundTotalMoney);
        double payPaidMoney = MoneyParseHelper.parseMoney(item.payPaidMoney);
        double refundPaidMoney = MoneyParseHelper.parseMoney(item.refundPaidMoney);
        // Net charge is the pay total minus the refund total; net paid is the paid amount minus
        // the refunded paid amount.
        double overallTotalMoney = payTotalMoney - refundTotalMoney;
        double alreadyPayMoney = payPaidMoney - refundPaidMoney;
        // This is an exact double comparison, and both values must be zero for the text to be
        // cleared. With charge 0 and paid 5, the amount still shows, as the formatted 0 and 5.
        if (overallTotalMoney == 0 && alreadyPayMoney == 0) {
            holder.setText(R.id.textOrderMoney, "");
        } else {
            // Example: pay 100, refund 20, paid 80 and paid refund 10 show the formatted 80 and
            // 70, each after a yuan sign and separated by a slash.
            holder.setText(R.id.textOrderMoney, "￥" + NumberUtils.formatFloatNumber(overallTotalMoney) + "/￥" + NumberUtils.formatFloatNumber(alreadyPayMoney));
        }

    }
}
