/*
 * Keeps the character counter of the notice editor in step with its content after every edit.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.text.Editable;
import android.text.TextWatcher;

class ReleaseNoticeTextWatcher implements TextWatcher {
    final ReleaseOrUpdateNoticeActivity activity;

    ReleaseNoticeTextWatcher(ReleaseOrUpdateNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The count is the length of the whole editor text, not of the edited span; 25 characters
        // shows 25/1000, and no limit is enforced here.
        int wordNum = activity.editContent.getText().toString().length();
        activity.textCount.setText(wordNum + "/1000");
    }
}
