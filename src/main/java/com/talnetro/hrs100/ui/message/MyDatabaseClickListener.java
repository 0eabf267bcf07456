package com.talnetro.hrs100.ui.message;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

/**
 * Message-dialog button handler. It dismisses the dialog before loadFiles runs.
 */
class MyDatabaseClickListener implements View.OnClickListener {
    final MyDatabaseActivity activity;
    MyDatabaseClickListener(MyDatabaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        activity.loadFiles();
    }
}
