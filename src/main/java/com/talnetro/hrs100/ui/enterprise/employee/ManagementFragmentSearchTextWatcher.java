package com.talnetro.hrs100.ui.enterprise.employee;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 员工搜索框输入监听: the same debounced search for the employee tab (the fragment). Every change
 * cancels the pending search and keeps the trimmed text as the keyword; a non-empty keyword is
 * searched 600 ms after the last change. Clearing the box (the cancel button does) searches nothing.
 */
class ManagementFragmentSearchTextWatcher implements TextWatcher {

    final EnterpriseEmployeeManagementFragment fragment;

    ManagementFragmentSearchTextWatcher(EnterpriseEmployeeManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.handler.removeCallbacks(fragment.delayRun);
        fragment.keyword = s.toString().trim();
        if (!TextUtils.isEmpty(fragment.keyword)) {
            fragment.handler.postDelayed(fragment.delayRun, 600);
        }
    }
}
