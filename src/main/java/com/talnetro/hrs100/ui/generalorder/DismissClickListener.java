/*
 * Hides the detail activity's mask layout when tapped, which dismisses whatever that overlay
 * covers.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final GeneralServiceRecordDetailActivity activity;

    DismissClickListener(GeneralServiceRecordDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.maskLayout.setVisibility(View.GONE);
    }
}
