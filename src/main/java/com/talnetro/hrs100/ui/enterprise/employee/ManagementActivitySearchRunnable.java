/*
 * Starts a search on the employee management activity by setting isSearching to true, then loading
 * page 1 with -1 as the second argument.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

class ManagementActivitySearchRunnable implements Runnable {

  final EnterpriseEmployeeManagementActivity activity;

  ManagementActivitySearchRunnable(EnterpriseEmployeeManagementActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.isSearching = true;
    activity.loadEmployeePage(1, -1);
  }
}
