/*
 * Writes the time string chosen in the TimeSelector into the remittance time text view, as given
 * and without parsing.
 */
package com.talnetro.hrs100.ui.account;

import com.talnetro.hrs100.view.TimeSelector;

/**
 * 选择时间回调
 */
class TimeSelectCallback implements TimeSelector.TimeSelectorCallback {

    final AccountBankRemittanceInfoActivity activity;

    TimeSelectCallback(AccountBankRemittanceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(String timeStr) {
        activity.remitTimeText.setText(timeStr);
    }
}
