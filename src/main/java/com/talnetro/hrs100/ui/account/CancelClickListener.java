/*
 * Cancels the account dialog when clicked, without touching the adapter's selection or the card
 * field.
 */
package com.talnetro.hrs100.ui.account;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final AccountBankRemittanceInfoActivity activity;

    CancelClickListener(AccountBankRemittanceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.accountDialog.cancel();
    }
}
