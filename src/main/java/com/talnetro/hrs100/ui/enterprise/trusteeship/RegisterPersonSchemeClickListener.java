/*
 * Applies a tapped payment-scheme filter on the register-person screen. The scheme's id goes into
 * selectedSchemeId, and the scheme adapter is redrawn with that row highlighted.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentScheme;

class RegisterPersonSchemeClickListener implements AdapterView.OnItemClickListener {

    final TrusteeshipRegisterPersonActivity activity;

    RegisterPersonSchemeClickListener(TrusteeshipRegisterPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Position indexes schemes directly, with no offset, and the element is cast to
        // EntityTrusteeshipPaymentScheme to read its id.
        activity.selectedSchemeId = ((EntityTrusteeshipPaymentScheme) activity.schemes.get(position)).id;
        activity.schemeAdapter.setSelectedPosition(position);
        activity.schemeAdapter.refresh(activity.schemes);
    }
}
