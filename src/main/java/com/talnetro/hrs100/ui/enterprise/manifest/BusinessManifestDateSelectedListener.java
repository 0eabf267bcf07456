/*
 * Reacts to a date picked in the time selector by showing it, storing it as the activity's
 * selectedDate and reloading the business manifest.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import com.talnetro.hrs100.view.TimeSelector;

class BusinessManifestDateSelectedListener implements TimeSelector.TimeSelectorCallback {
    final EnterpriseBusinessManifestActivity activity;

    BusinessManifestDateSelectedListener(EnterpriseBusinessManifestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(String time) {
        activity.startTimeText.setText(time);
        // Item clicks later pass this value on as startDate, so it must be kept in step with the
        // shown text.
        activity.selectedDate = time;
        activity.loadData();
    }
}
