/*
 * Click handler that only closes the shared message dialog; it does not use the stored result
 * activity.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class ResultBackClickListener implements View.OnClickListener {
    final EnterpriseAgencyCreateOrderResultActivity activity;

    ResultBackClickListener(EnterpriseAgencyCreateOrderResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }

}
