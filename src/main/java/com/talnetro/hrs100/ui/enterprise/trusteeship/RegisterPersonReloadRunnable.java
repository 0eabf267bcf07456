/*
 * Reloads the register-person list from the start: page is reset to 1 before loadPersons runs, so
 * the load sees the first page.
 */
package com.talnetro.hrs100.ui.enterprise.trusteeship;

class RegisterPersonReloadRunnable implements Runnable {

    final TrusteeshipRegisterPersonActivity activity;

    RegisterPersonReloadRunnable(TrusteeshipRegisterPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.page = 1;
        activity.loadPersons();
    }
}
