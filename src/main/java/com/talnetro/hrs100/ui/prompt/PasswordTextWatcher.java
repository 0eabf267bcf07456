/*
 * Keeps the confirm button of the password dialog in step with the input. After each edit, the
 * trimmed text decides whether the button is enabled and green or disabled and grey.
 */
package com.talnetro.hrs100.ui.prompt;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.talnetro.hrs100.R;

class PasswordTextWatcher implements TextWatcher {
    final EditText editText;
    final Button button;
    final Context context;
    PasswordTextWatcher(EditText editText, Button button, Context context) {
        this.editText = editText;
        this.button = button;
        this.context = context;
    }

    /**
     * Only the after-change hook does any work.
     */
    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override public void afterTextChanged(Editable s) {
        // Because the text is trimmed, input of only spaces (for example three spaces) counts as
        // empty and keeps the button disabled.
        String password = editText.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            button.setEnabled(false); // 设置不可点击
            button.setTextColor(ContextCompat.getColor(context, R.color.text_hint_color_deep));
        } else {
            button.setEnabled(true);
            button.setTextColor(ContextCompat.getColor(context, R.color.green));
        }
    }
}
