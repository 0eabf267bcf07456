/*
 * Text watcher for the ConversationRYActivity message box. It swaps the more button for the send
 * button once the box holds non-blank text. It then runs the activity's stringFilter over the new
 * text and writes the result back when it differs.
 */
package com.talnetro.hrs100.ui.counselor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ConversationRYActivityInputWatcher implements TextWatcher {
    final ConversationRYActivity activity;

    ConversationRYActivityInputWatcher(
            final ConversationRYActivity conversationRYActivity) {
        this.activity = conversationRYActivity;
    }

    @Override
    public void afterTextChanged(final Editable text) {
        // Visibility follows the trimmed text, so input of only spaces, for example three blanks
        // that trim to an empty string, still shows the more button and hides send.
        final String trim = this.activity.editMessage.getText().toString().trim();
        if (trim.length() <= 0) {
            this.activity.buttonMore.setVisibility(View.VISIBLE);
            this.activity.btnSend.setVisibility(View.GONE);
        } else {
            this.activity.buttonMore.setVisibility(View.GONE);
            this.activity.btnSend.setVisibility(View.VISIBLE);
        }
        final String raw = text.toString();
        final String stringFilter = this.activity.stringFilter(raw);
        // setText re-enters afterTextChanged. This equality check ends that loop once stringFilter
        // leaves the text unchanged.
        if (!raw.equals(stringFilter)) {
            this.activity.editMessage.setText(stringFilter);
            // Moves the cursor to the end of the replaced text so typing continues after it.
            this.activity.editMessage.setSelection(stringFilter.length());
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count,
            final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before,
            final int count) {
    }
}
