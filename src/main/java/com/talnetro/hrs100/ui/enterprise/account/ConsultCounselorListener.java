/*
 * Click handler for the confirm button of the frozen-amount dialog; it closes that message dialog
 * first, then opens a counselor conversation from the account activity.
 */
package com.talnetro.hrs100.ui.enterprise.account;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.ui.counselor.EnterConversationHelper;

class ConsultCounselorListener implements View.OnClickListener {
    final EnterpriseAccountActivity activity;

    ConsultCounselorListener(EnterpriseAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils2.closeMessageDialog();
        EnterConversationHelper.getInstance().startConversation(activity);
    }
}
