package com.talnetro.hrs100.ui.message;

import android.view.View;

import com.talnetro.hrs100.dialog.DialogUtils2;

class PreviewUploadClickListener implements View.OnClickListener {
    final PreviewUploadFileActivity activity;
    PreviewUploadClickListener(PreviewUploadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the message dialog first, then opens the upload-type chooser.
        DialogUtils2.closeMessageDialog();
        activity.showUploadTypeDialog();
    }
}
