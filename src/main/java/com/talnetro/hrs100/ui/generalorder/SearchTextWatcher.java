/*
 * Keeps the detail screen's search field in sync as its text changes. It swaps the search icon and
 * the clear button depending on whether the trimmed input is empty, then strips special characters
 * through the presenter.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final GeneralServiceRecordDetailActivity activity;

    SearchTextWatcher(GeneralServiceRecordDetailActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String editStr = activity.searchInput.getText().toString().trim();
        if (editStr.length() <= 0) {
            activity.searchIcon.setVisibility(View.VISIBLE);
            activity.clearButton.setVisibility(View.INVISIBLE);
        } else {
            activity.searchIcon.setVisibility(View.INVISIBLE);
            activity.clearButton.setVisibility(View.VISIBLE);
        }

        String filterStr = activity.presenter.stripSpecialChars(editStr);
        // The field is rewritten only when stripping changed something, because setText fires this
        // watcher again. The written text is the trimmed, filtered string, so surrounding spaces
        // are dropped too.
        if (!editStr.equals(filterStr)) {
            activity.searchInput.setText(filterStr);
        }
    }
}
