/*
 * Shows or hides the contact-detail section of the authority settings screen as a toggle is
 * checked or unchecked.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

import android.widget.CompoundButton;

class AuthorityCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EnterpriseAuthoritySettingActivity activity;

    AuthorityCheckListener(EnterpriseAuthoritySettingActivity enterpriseauthoritysettingactivity) {
        activity = enterpriseauthoritysettingactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        // 0 is View.VISIBLE and 8 is View.GONE. GONE also takes the section out of the layout
        // instead of leaving blank space.
        if (flag) {
            activity.contactDetailLayout.setVisibility(0);
        }
        else {
            activity.contactDetailLayout.setVisibility(8);
        }
    }
}
