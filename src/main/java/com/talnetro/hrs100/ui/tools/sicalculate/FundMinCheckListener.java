/*
 * Reacts to the fund minimum checkbox. Unchecking clears the fund base field. Checking fills in
 * the queried minimum, or, before any query has been sent, asks the activity to validate the
 * required choices.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.widget.CompoundButton;

class FundMinCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SICalcSplashActivity activity;

    FundMinCheckListener(SICalcSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            activity.fundBaseEdit.setText("");
        } else {
            if (activity.baseReady) {
                // baseReady turns true as soon as the query is sent, so a pending or failed query
                // leaves the box checked with the field unchanged.
                if (activity.baseNumber != null) {
                    activity.fundBaseEdit.setText(String.valueOf(activity.baseNumber.af_MinSecurityNumber));
                }
            } else {
                activity.validateBaseBeforeCheck(activity.fundMinCheck);
            }
        }
    }
}
