/*
 * Toggles whether the password dialog shows its input as plain text. The state lives in
 * PromptDialogs.passwordVisible, which showPasswordDialog resets to true each time it builds a
 * dialog. Here true means the text is currently masked, so a click reveals it and flips the flag
 * to false, and the next click masks it again.
 */
package com.talnetro.hrs100.ui.prompt;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talnetro.hrs100.R;

class PasswordVisibilityListener implements View.OnClickListener {
    final PromptDialogs dialogs;
    final ImageView imageView;
    final EditText editText;
    PasswordVisibilityListener(PromptDialogs dialogs, ImageView imageView, EditText editPassword) {
        this.dialogs = dialogs;
        this.imageView = imageView;
        this.editText = editPassword;
    }

    @Override public void onClick(View v) {
        if (dialogs.passwordVisible) {
            dialogs.passwordVisible = false;
            imageView.setImageResource(R.drawable.ic_pwd_visiable); // 密码可见
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // 密码直接显示出来
            Editable editable = editText.getText();
            // After the transformation method changes, the cursor is put back at the end of the
            // text.
            editText.setSelection(editable.length());
        } else {
            dialogs.passwordVisible = true;
            imageView.setImageResource(R.drawable.ic_pwd_hide); // 密码不可见
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            Editable editable = editText.getText();
            editText.setSelection(editable.length());
        }
    }
}
