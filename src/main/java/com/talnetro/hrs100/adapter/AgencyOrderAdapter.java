/*
 * Binds agency order records to list rows: the insured name, the payment, the city, the execution
 * year-month, a status label and a bottom divider. A row shows its month header only when it is
 * the first row or when its year-month differs from the previous item's. Items must therefore
 * arrive in month order for the headers to group them. How the status label looks depends on the
 * token type given to setTokenType, which only affects rows bound after the call.
 */
package com.talnetro.hrs100.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dxl.utils.utils.NumberUtils;
import com.dxl.utils.view.AdapterHolder;
import com.dxl.utils.view.MAdapter;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.ui.business.util.StatusViewStyler;

import java.util.Collection;

public class AgencyOrderAdapter extends MAdapter {

    public AgencyOrderAdapter(AbsListView view, Collection list, int itemLayoutId) {
        super(view, list, itemLayoutId);

        this.orders = list;
    }

    /**
     * Defaults to the personal token, so rows use the icon-style status background until
     * setTokenType switches to the enterprise token.
     */
    private ConstantTokenType tokenType = ConstantTokenType.PERSONAL_TOKEN;

    Collection<EntityAgencyOrder> orders;

    @Override
    public void convert(AdapterHolder holder, Object item, boolean isCurrentItemVisible, int position) {
        bindAgencyOrder(holder, (EntityAgencyOrder) item, isCurrentItemVisible, position);
    }

    public void setTokenType(ConstantTokenType tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Calls trim() on excuteYear and excuteMonth, so both must be non-null. The year-month string
     * built here is reused further down to decide whether to show the month header.
     */
    public void bindAgencyOrder(AdapterHolder holder, EntityAgencyOrder agencyOrder, boolean isCurrentItemVisible, int position) {
        holder.setText(R.id.textInsuredName, agencyOrder.personalName);
        holder.setText(R.id.textPayment, "费用：" + NumberUtils.formatFloatNumber(agencyOrder.payment) + "元");

        holder.setText(R.id.textCityName, agencyOrder.toCityName);

        String currentDate = agencyOrder.excuteYear.trim()+"年"+agencyOrder.excuteMonth.trim()+"月";
        holder.setText(R.id.textMonth, currentDate);

        TextView textStatus = (TextView) holder.getView(R.id.textStatus);
        textStatus.setText(agencyOrder.currentStatusName);

        // A null or empty status name hides the label and skips the styling entirely.
        if (TextUtils.isEmpty(agencyOrder.currentStatusName)) {
            textStatus.setVisibility(View.GONE);
        } else {
            textStatus.setVisibility(View.VISIBLE);

            int orderStatusCode = agencyOrder.currentStatus;

            // The enterprise token gets the plain status background; any other token gets the icon
            // background. Both are keyed on the numeric status code.
            if (tokenType == ConstantTokenType.ENTERPRISE_TOKEN) {
                StatusViewStyler.setAgencyOrderBackground(orderStatusCode, textStatus);
            } else {
                StatusViewStyler.setAgencyOrderIconBackground(orderStatusCode, textStatus);
            }
        }

        // Only the last row hides its divider.
        if (position == getCount()-1) {
            holder.getView(R.id.viewDividerBottom).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.viewDividerBottom).setVisibility(View.VISIBLE);
        }

        // Show the month header only when it differs from the previous item's month
        if (position >= 1) {
            String yearAndMonth = "";

            if (position - 1 >= 0) {
                EntityAgencyOrder lastOne = (EntityAgencyOrder) getItem(position - 1);
                yearAndMonth = lastOne.excuteYear.trim()+"年"+lastOne.excuteMonth.trim()+"月";
            }

            // Example: items dated March, March, April show the header at positions 0 and 2 and
            // hide it at position 1.
            if (!yearAndMonth.equals(currentDate)) {
                holder.getView(R.id.textMonth).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.textMonth).setVisibility(View.GONE);
            }

        } else if (position == 0) {
            holder.getView(R.id.textMonth).setVisibility(View.VISIBLE);
        }
    }

}
