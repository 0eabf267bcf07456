/*
 * Runnable that marks the employee-select activity as searching and then calls loadEmployees with
 * the arguments 1 and -1.
 */
package com.talnetro.hrs100.ui.enterprise.business;

class DelayedLoadRunnable implements Runnable {
    final EnterpriseEmployeeSelectActivity activity;

    DelayedLoadRunnable(EnterpriseEmployeeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searching = true;
        activity.loadEmployees(1, -1);
    }
}
