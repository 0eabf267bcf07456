/*
 * Handles the confirm button of the update prompt that CustomMenuUtils.jump shows for unknown
 * native urls. It closes the message dialog and then opens AboutActivity from the context captured
 * when the prompt was built.
 */
package com.talnetro.hrs100.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talnetro.hrs100.ui.about.AboutActivity;

class UpdatePromptListener implements View.OnClickListener {
    final CustomMenuUtils customMenuUtils;
    /**
     * This is the context that was passed to jump, so the about screen starts from the same
     * context that showed the dialog.
     */
    final Context context;

    UpdatePromptListener(CustomMenuUtils customMenuUtils, Context context) {
        this.customMenuUtils = customMenuUtils;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        DialogUtils2.closeMessageDialog();
        this.context.startActivity(new Intent(this.context, AboutActivity.class));
    }
}
