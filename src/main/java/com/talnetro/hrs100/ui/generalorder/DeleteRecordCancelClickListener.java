/*
 * Closes the shared message dialog when its cancel button is tapped, leaving the record as it was.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class DeleteRecordCancelClickListener implements View.OnClickListener {

    final GeneralServiceRecordDetailActivity activity;

    DeleteRecordCancelClickListener(GeneralServiceRecordDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
    }
}
