/*
 * Debounces search input for EmployeePayManifestActivity: each edit cancels any pending loadTask
 * and, when a reload is needed, posts it again 600 ms later. Only the last edit within that window
 * triggers a load.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 搜索框输入文字改变监听事件
 */
class SearchTextWatcher implements TextWatcher {

    final EmployeePayManifestActivity activity;

    SearchTextWatcher(EmployeePayManifestActivity activity) {
        this.activity = activity;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
        String content = s.toString().trim();

        if (activity.loadTask != null) {
            activity.handler.removeCallbacks(activity.loadTask); //移除Runnable
        }

        if (!TextUtils.isEmpty(content)) {
            activity.keyword = activity.searchEditText.getText().toString().trim();
            activity.noSearchResult = true;
            activity.handler.postDelayed(activity.loadTask, 600);
        } else {
            activity.noSearchResult = false;
            // Clearing the box posts a reload only when a keyword was set before. For example,
            // deleting "abc" reloads, while clearing an already empty box does nothing; keyword is
            // reset only after this check.
            if (!TextUtils.isEmpty(activity.keyword)) {
                activity.handler.postDelayed(activity.loadTask, 600);
            }
            activity.keyword = "";
        }
    }
}
