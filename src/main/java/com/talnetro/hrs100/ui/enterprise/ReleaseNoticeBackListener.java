/*
 * Click handler that closes the message dialog, hides the soft keyboard, finishes the notice
 * editing activity and applies the anim_null and anim_top_out transition.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.dialog.DialogUtils2;

class ReleaseNoticeBackListener implements View.OnClickListener {
    final ReleaseOrUpdateNoticeActivity activity;

    ReleaseNoticeBackListener(ReleaseOrUpdateNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from getCurrentFocus, so some view in the activity must hold
        // focus when this runs.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        activity.finish();
        // overridePendingTransition comes right after finish so this exit uses these animations.
        activity.overridePendingTransition(R.anim.anim_null, R.anim.anim_top_out);
    }
}
