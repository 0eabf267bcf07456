/*
 * Click handler bound to a ConversationRYActivity that closes the shared message dialog via the
 * static DialogUtils2.closeMessageDialog whenever its view is tapped.
 */
package com.talnetro.hrs100.ui.counselor;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class ConversationRYActivityCloseClickListener implements View.OnClickListener {
    final ConversationRYActivity activity;

    ConversationRYActivityCloseClickListener(
            final ConversationRYActivity conversationRYActivity) {
        this.activity = conversationRYActivity;
    }

    @Override
    public void onClick(final View view) {
        DialogUtils2.closeMessageDialog();
    }
}
