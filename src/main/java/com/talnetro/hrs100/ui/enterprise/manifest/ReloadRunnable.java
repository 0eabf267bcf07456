/*
 * Resets EmployeePayManifestActivity's page to 1 before calling loadData, so each run starts again
 * from the first page.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

/**
 * 运行函数，再次加载数据
 */
class ReloadRunnable implements Runnable {

    final EmployeePayManifestActivity activity;

    ReloadRunnable(EmployeePayManifestActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.page = 1;
        activity.loadData();
    }
}
