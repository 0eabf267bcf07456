/*
 * Runnable wrapper that, whenever it runs, calls setHaveNewMessage on the
 * EnterpriseContactMeFragment it was built with, so the update can be scheduled as a task.
 */
package com.talnetro.hrs100.ui.enterprise.counselor;

/**
 * 设置是否有新消息
 */
class ContactMeHaveNewMessageRunnable implements Runnable {
    final EnterpriseContactMeFragment contactMeFragment;

    ContactMeHaveNewMessageRunnable(EnterpriseContactMeFragment contactMeFragment) {
        this.contactMeFragment = contactMeFragment;
    }

    @Override
    public void run() {
        contactMeFragment.setHaveNewMessage();
    }
}
