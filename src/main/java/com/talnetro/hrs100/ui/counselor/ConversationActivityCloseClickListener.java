/*
 * Click handler bound to a ConversationActivity that closes the shared message dialog via the
 * static DialogUtils2.closeMessageDialog whenever its view is tapped.
 */
package com.talnetro.hrs100.ui.counselor;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class ConversationActivityCloseClickListener implements View.OnClickListener {
    final ConversationActivity activity;

    ConversationActivityCloseClickListener(
            final ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public void onClick(final View view) {
        DialogUtils2.closeMessageDialog();
    }
}
