/*
 * Runnable wrapper that, whenever it runs, calls setHaveNewMessage on the
 * EnterpriseCounselorActivity it was built with, so the refresh can be queued as a task.
 */
package com.talnetro.hrs100.ui.enterprise.counselor;

/**
 * 设置是否有新消息
 */
class CounselorActivityHaveNewMessageRunnable implements Runnable {
    final EnterpriseCounselorActivity counselorActivity;

    CounselorActivityHaveNewMessageRunnable(EnterpriseCounselorActivity counselorActivity) {
        this.counselorActivity = counselorActivity;
    }

    @Override
    public void run() {
        counselorActivity.setHaveNewMessage();
    }
}
