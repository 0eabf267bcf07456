/*
 * Runnable that, each time it is run, reloads the enterprise list of the given choose activity via
 * loadEnterprises.
 */
package com.talnetro.hrs100.ui.base;

class EnterpriseSwitchRunnable implements Runnable {

  final EnterpriseIdentityChooseActivity activity;

  EnterpriseSwitchRunnable(EnterpriseIdentityChooseActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.loadEnterprises();
  }
}
