/*
 * Opens the general service record detail for a tapped order in the general order fee list,
 * ignoring the header and footer rows around the items. The tapped position minus one header row
 * indexes orderList, and the detail screen is told to use the enterprise token.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.base.BaseActivity;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.entity.EntitySpecialServiceOrder;
import com.talnetro.hrs100.ui.generalorder.GeneralServiceRecordDetailActivity;

class GeneralOrderFeeItemClickListener implements AdapterView.OnItemClickListener {
    final GeneralOrderFeeManifestActivity activity;

    GeneralOrderFeeItemClickListener(GeneralOrderFeeManifestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headerSize = 1;
        int footerSize = 1;
        // With size orders, position 0 is the header and size + 1 the footer; e.g. 5 orders put
        // the footer at position 6.
        int size = activity.orderList.size();
        // header and footer rows are not clickable
        if (position == 0 || position == size + footerSize) {
        } else {
            // Position 1 maps to orderList index 0, the first order.
            EntitySpecialServiceOrder order = activity.orderList.get(position - headerSize);
            // The order id is sent as a string, not as a number.
            activity.startActivity(new Intent(BaseActivity.context, GeneralServiceRecordDetailActivity.class).putExtra("orderId", String.valueOf(order.id)).putExtra("tokenType", ConstantTokenType.ENTERPRISE_TOKEN));
        }
    }
}
