/*
 * Reacts to the insurance minimum checkbox. Unchecking clears the insurance base field. Checking
 * fills in the queried minimum, or, before any query has been sent, asks the activity to validate
 * the required choices.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.widget.CompoundButton;

class InsuranceMinCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SICalcSplashActivity activity;

    InsuranceMinCheckListener(SICalcSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            activity.insuranceBaseEdit.setText("");
        } else {
            if (activity.baseReady) {
                // baseReady turns true as soon as the query is sent, so a pending or failed query
                // leaves the box checked with the field unchanged.
                if (activity.baseNumber != null) {
                    activity.insuranceBaseEdit.setText(String.valueOf(activity.baseNumber.si_MinSecurityNumber));
                }
            } else {
                activity.validateBaseBeforeCheck(activity.insuranceMinCheck);
            }
        }
    }
}
