/*
 * Stores the tapped status row on the register-person screen and redraws the status adapter with
 * that row highlighted.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.view.View;
import android.widget.AdapterView;

class RegisterPersonItemClickListener implements AdapterView.OnItemClickListener {

    final TrusteeshipRegisterPersonActivity activity;

    RegisterPersonItemClickListener(TrusteeshipRegisterPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The raw position is stored with no offset and passed to the adapter unchanged.
        activity.selectedStatus = position;
        activity.statusAdapter.setSelectedPosition(activity.selectedStatus);
        activity.statusAdapter.refresh(activity.statusList);
    }
}
