/*
 * Does nothing on cancel; the progress dialog gets it when the caller passes no cancel listener.
 */
package com.talnetro.hrs100.dialog;

import android.content.DialogInterface;

/**
 * progressDialog关闭时的空监听器
 */
final class NoOpCancelListener implements DialogInterface.OnCancelListener {
    NoOpCancelListener() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
