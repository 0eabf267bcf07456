package com.talnetro.hrs100.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps EmailDialogState.email in step with the dialog's address field, from the text it was
 * shown with to each change, so the send listeners read what the field holds.
 */
final class EmailTextWatcher implements TextWatcher {

    EmailTextWatcher(EditText emailInput) {
        EmailDialogState.email = emailInput.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EmailDialogState.email = s.toString().trim();
    }
}
