/*
 * Click handler bound to a ConversationRYActivity that dismisses the shared message dialog by
 * calling the static DialogUtils2.closeMessageDialog whenever its view is tapped.
 */
package com.talnetro.hrs100.ui.counselor;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class ConversationRYActivityDismissClickListener implements View.OnClickListener {
    final ConversationRYActivity activity;

    ConversationRYActivityDismissClickListener(
            final ConversationRYActivity conversationRYActivity) {
        this.activity = conversationRYActivity;
    }

    @Override
    public void onClick(final View view) {
        DialogUtils2.closeMessageDialog();
    }
}
