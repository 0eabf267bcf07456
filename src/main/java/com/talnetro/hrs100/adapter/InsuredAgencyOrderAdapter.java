/*
 * Binds an insured agency order row: target province and city, the year and month, the amount due,
 * and a status label. The status text comes from the entity's status name. Its color and icon come
 * from StatusViewStyler, based on the numeric status and the token type, personal by default.
 */
package com.talnetro.hrs100.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityInsuredAgencyOrder;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;

import java.util.Collection;

public class InsuredAgencyOrderAdapter extends MAdapter {

    private final Context context;
    private ConstantTokenType tokenType = ConstantTokenType.PERSONAL_TOKEN;

    public InsuredAgencyOrderAdapter(AbsListView listView, Collection data, int itemViewXml) {
        super(listView, data, itemViewXml);
        this.context = listView.getContext();
    }

    public void setTokenType(ConstantTokenType tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public void convert(AdapterHolder holder, Object data, boolean isSelect, int position) {
        bindView(holder, (EntityInsuredAgencyOrder) data, isSelect, position);
    }

    public void bindView(AdapterHolder holder, EntityInsuredAgencyOrder item, boolean isSelect, int position) {
        holder.setText(R.id.textTargetCity, item.provinceName + " " + item.cityName);
        // Year and month are joined with a hyphen as given; no padding is added here.
        holder.setText(R.id.textMonth, item.excuteYear + "-" + item.excuteMonth);
        holder.setText(R.id.textPayment, "应缴：￥" + NumberUtils.formatFloatNumber(item.payment));
        TextView status = holder.getView(R.id.textStatus);
        // The text is set through the holder, and the same view fetched above is then styled.
        holder.setText(R.id.textStatus, item.currentStatusName);
        int currentStatus = item.currentStatus;
        // Enterprise tokens get the text color only; any other token type gets the icon-plus-color
        // variant, both keyed by currentStatus.
        if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
            StatusViewStyler.setAgencyOrderTextColor(context, currentStatus, status);
        } else {
            StatusViewStyler.setAgencyOrderIconTextColor(context, currentStatus, status);
        }
    }
}
