package com.talnetro.hrs100.ui.enterprise.business;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 员工搜索框输入监听: debounces the employee search. Every change cancels the pending search and
 * keeps the trimmed text as the keyword; a non-empty keyword shows the cancel button and is
 * searched 600 ms after the last change. Clearing the box (the cancel button does) searches nothing.
 */
class SearchTextWatcher implements TextWatcher {

    final EnterpriseEmployeeSelectActivity activity;

    SearchTextWatcher(EnterpriseEmployeeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.handler.removeCallbacks(activity.runnable);
        activity.keyword = s.toString().trim();
        if (!TextUtils.isEmpty(activity.keyword)) {
            activity.cancelSearchButton.setVisibility(View.VISIBLE);
            activity.handler.postDelayed(activity.runnable, 600);
        }
    }
}
