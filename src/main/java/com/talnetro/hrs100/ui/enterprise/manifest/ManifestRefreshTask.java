/*
 * Reloads the agency manifest from its first page when run.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

class ManifestRefreshTask implements Runnable {

    final EnterpriseAgencyManifestActivity activity;

    ManifestRefreshTask(EnterpriseAgencyManifestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The page is reset before loadData so the reload starts from page 1.
        activity.page = 1;
        activity.loadData();
    }
}
