/*
 * Keeps the input bar in step with the message box. After each edit it shows the send button when
 * the trimmed text is non-empty, and the more button otherwise. It then passes the text through
 * the activity's stringFilter and writes back the filtered text when it differs.
 */
package com.talnetro.hrs100.ui.counselor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 监听EditText文本改变事件
 */
class InputTextWatcher implements TextWatcher {
    final ConversationActivity activity;

    InputTextWatcher(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty; for example, three spaces still show the more
        // button.
        String editable = activity.editMessage.getText().toString().trim();
        if (editable.length() <= 0) {
            activity.buttonMore.setVisibility(View.VISIBLE);
            activity.btnSend.setVisibility(View.GONE);
        } else {
            activity.buttonMore.setVisibility(View.GONE);
            activity.btnSend.setVisibility(View.VISIBLE);
        }

        String raw = s.toString();
        String str = activity.stringFilter(raw);
        // setText fires this watcher again, so writing back only when the filter changed something
        // stops the rewrite once the filter leaves the text unchanged; the cursor then moves to
        // the end.
        if (!raw.equals(str)) {
            activity.editMessage.setText(str);
            activity.editMessage.setSelection(str.length());
        }
    }
}
