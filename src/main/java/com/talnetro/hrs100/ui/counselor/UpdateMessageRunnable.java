/*
 * Runnable that calls setHaveNewMessage on the SICounselorFragment given at construction, so that
 * call can run wherever a Runnable is accepted.
 */
package com.talnetro.hrs100.ui.counselor;

class UpdateMessageRunnable implements Runnable {
    final SICounselorFragment fragment;

    UpdateMessageRunnable(SICounselorFragment siCounselorFragment) {
        this.fragment = siCounselorFragment;
    }

    @Override
    public void run() {
        fragment.setHaveNewMessage();
    }
}
