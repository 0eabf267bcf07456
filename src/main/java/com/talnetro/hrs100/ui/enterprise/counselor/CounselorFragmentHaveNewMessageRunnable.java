/*
 * Runnable wrapper that, whenever it runs, calls setHaveNewMessage on the
 * EnterpriseCounselorFragment it was built with, so the update can be scheduled as a task.
 */
package com.talnetro.hrs100.ui.enterprise.counselor;

class CounselorFragmentHaveNewMessageRunnable implements Runnable {
    final EnterpriseCounselorFragment counselorFragment;

    CounselorFragmentHaveNewMessageRunnable(EnterpriseCounselorFragment counselorFragment) {
        this.counselorFragment = counselorFragment;
    }

    @Override
    public void run() {
        counselorFragment.setHaveNewMessage();
    }
}
