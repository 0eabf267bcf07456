/*
 * Reloads the payment-plan records from the start: page is reset to 1 before loadRecords runs, so
 * the load sees the first page rather than the last one reached.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

class PaymentPlanReloadRunnable implements Runnable {

    final TrusteeshipPaymentPlanActivity activity;

    PaymentPlanReloadRunnable(TrusteeshipPaymentPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.page = 1;
        activity.loadRecords();
    }
}
