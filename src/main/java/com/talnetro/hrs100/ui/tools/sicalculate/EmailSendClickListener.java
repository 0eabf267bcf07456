/*
 * Send button handler for the email dialog on the detail screen. It checks the typed address. If
 * the address passes, it asks OrderApi to email the calculation for the detail activity's
 * province, property and city ids and its three bases; otherwise it shows a toast asking for a
 * valid address.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dxl.utils.utils.StringUtils;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.network.OrderApi;

class EmailSendClickListener implements View.OnClickListener {
    final SICalcDetailActivity detailActivity;
    final EditText emailInput;
    final Dialog dialog;

    EmailSendClickListener(SICalcDetailActivity activity, EditText input, Dialog dialog) {
        detailActivity = activity;
        emailInput = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String email = emailInput.getText().toString();
        if (StringUtils.isEmail(email)) {
            // The dialog is not closed here; EmailSendCallback dismisses it only after the request
            // succeeds.
            OrderApi.getTimestamp().sendCalcPayLineEmail(detailActivity.provinceId,
                    detailActivity.propertyId, detailActivity.cityId, detailActivity.insuranceBase,
                    detailActivity.fundBase, detailActivity.personTaxBase, email,
                    new EmailSendCallback(this, detailActivity));
        } else {
            DialogUtils2.showShortToast(detailActivity, "请输入正确的邮箱");
        }
    }
}
