/*
 * Starts a search on the employee management fragment by setting isSearch to true, then loading
 * page 1 with -1 as the second argument.
 */
package com.talnetro.hrs100.ui.enterprise.employee;

class ManagementFragmentSearchRunnable implements Runnable {

  final EnterpriseEmployeeManagementFragment fragment;

  ManagementFragmentSearchRunnable(EnterpriseEmployeeManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.isSearch = true;
    fragment.loadData(1, -1);
  }
}
