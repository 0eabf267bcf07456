/*
 * Debounces search input on the payment-plan screen. Each edit cancels the pending refresh task
 * and, when needed, reposts it 600 ms later, so a reload runs only once typing pauses. It also
 * keeps the activity's keyword and searching flag in step with the search field.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PaymentPlanSearchWatcher implements TextWatcher {

    final TrusteeshipPaymentPlanActivity activity;

    PaymentPlanSearchWatcher(TrusteeshipPaymentPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String key = editable.toString().trim();
        // Cancelling first means a burst of keystrokes leaves at most one pending reload.
        if (activity.refreshTask != null) {
            activity.handler.removeCallbacks(activity.refreshTask);
        }
        // Any non-blank text starts or continues a search with the trimmed field text as the
        // keyword.
        if (!TextUtils.isEmpty(key)) {
            activity.keyword = activity.searchEdit.getText().toString().trim();
            activity.searching = true;
            activity.handler.postDelayed(activity.refreshTask, 600L);
        } else {
            activity.searching = false;
            // Clearing the field reloads only if a keyword was in effect, so this check must come
            // before keyword is reset to the empty string.
            if (!TextUtils.isEmpty(activity.keyword)) {
                activity.handler.postDelayed(activity.refreshTask, 600L);
            }

            activity.keyword = "";
        }
    }
}
