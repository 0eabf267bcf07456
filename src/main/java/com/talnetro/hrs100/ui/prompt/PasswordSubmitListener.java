/*
 * Click handler for the confirm button of the password dialog. It trims the typed password and
 * validates it. Only a password that passes is sent in an update request, and the request's
 * callback receives this listener so it can reach the dialog and the error label.
 */
package com.talnetro.hrs100.ui.prompt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.hrs100.dialog.InputValidator;
import com.talnetro.hrs100.network.NetworkUserAccount;

class PasswordSubmitListener implements View.OnClickListener {
    final PromptDialogs dialogs;
    final EditText editText;
    final Context context;
    final Dialog dialog;
    final boolean isFromSplash;
    final TextView textPwdError;

    PasswordSubmitListener(PromptDialogs dialogs, EditText editText, Context context, Dialog dialog,
                           boolean isFromSplash, TextView textPwdError) {
        this.dialogs = dialogs;
        this.editText = editText;
        this.context = context;
        this.dialog = dialog;
        this.isFromSplash = isFromSplash;
        this.textPwdError = textPwdError;
    }

    @Override public void onClick(View v) {
        final String confirmPassword = editText.getText().toString().trim();
        if (InputValidator.validateNewPassword(context, confirmPassword)) {
            // The old-password argument is an empty string. Input that fails validation sends
            // nothing and leaves the dialog open.
            NetworkUserAccount.getTimestamp().updatePassword("", confirmPassword,
                    new PasswordSubmitCallback(this, context, confirmPassword));
        }
    }
}
