/*
 * Debounces search input on the agency manifest: each edit cancels any pending loadTask and, when
 * there is a keyword, schedules it again 600 ms later on the activity's handler. Clearing the box
 * reloads only if a keyword was set before.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ManifestSearchTextWatcher implements TextWatcher {
    final EnterpriseAgencyManifestActivity activity;

    ManifestSearchTextWatcher(EnterpriseAgencyManifestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        if (activity.loadTask != null) {
            // Removing the pending run first means fast typing leads to one load, 600 ms after the
            // last change.
            activity.handler.removeCallbacks(activity.loadTask);
        }
        if (!TextUtils.isEmpty(keyword)) {
            // The keyword is read again from searchEditText and trimmed rather than taken from s.
            activity.keyword = activity.searchEditText.getText().toString().trim();
            activity.noSearchResult = true;
            activity.handler.postDelayed(activity.loadTask, 600);
        } else {
            activity.noSearchResult = false;
            // Checked before keyword is reset below, so the reload fires only on the change from a
            // keyword to none.
            if (!TextUtils.isEmpty(activity.keyword)) { //搜索关键字被清空，重新加载数据
                activity.handler.postDelayed(activity.loadTask, 600);
            }
            activity.keyword = "";

        }
    }
}
