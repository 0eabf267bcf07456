/*
 * Maps the checked bottom radio button to a tab index from 0 to 3 in the static nowTab and asks
 * the activity to switch from the previous tab to the new one.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.widget.RadioGroup;

import com.talnetro.hrs100.R;

class ManagerTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ManagerMainActivity activity;

    ManagerTabChangeListener(ManagerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The old index is read before the switch so showFragmentTab gets both; an unmatched id
        // keeps nowTab, so both arguments are then equal.
        int oldTab = ManagerMainActivity.nowTab;
        switch (checkedId) {
            case R.id.btnService:
                ManagerMainActivity.nowTab = 0;
                break;
            case R.id.btnEmployeeManage:
                ManagerMainActivity.nowTab = 1;
                break;
            case R.id.btnCounselorAssign:
                ManagerMainActivity.nowTab = 2;
                break;
            case R.id.btnSetting:
                ManagerMainActivity.nowTab = 3;
                break;
        }
        activity.showFragmentTab(oldTab, ManagerMainActivity.nowTab);
    }
}
