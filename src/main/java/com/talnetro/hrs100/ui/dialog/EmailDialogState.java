/*
 * Builds and shows the "send resume to email" dialog. It keeps the dialog in a static field so
 * that EmailDialogCancelListener can dismiss it without a reference of its own. The caller
 * supplies the send action as a click listener.
 */
package com.talnetro.hrs100.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetro.hrs100.R;

public class EmailDialogState {
    /**
     * 发送简历到邮箱弹窗
     */
    public static Dialog dialog;
    /**
     * 邮箱地址
     */
    public static String email = "";


    /**
     * 弹出发送简历到邮箱层
     */
    public static void showEmailDialog(Context context, String title, String email, View.OnClickListener listener) {
        // The email parameter shadows the static field, so only the argument can prefill the box;
        // blank or null leaves it empty.
        dialog = new Dialog(context, R.style.full_screem_dialog3);
        View v = View.inflate(context,
                R.layout.dialog_send_to_email, null);
        EditText etEmailAddress = (EditText) v.findViewById(R.id.etEmailAddress);
        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
        Button btnSend = (Button) v.findViewById(R.id.btnSend);
        TextView textTitle = (TextView) v.findViewById(R.id.textTitle);
        if (!TextUtils.isEmpty(email)) {
            etEmailAddress.setText(email);
        }
        if (!TextUtils.isEmpty(title)) {
            textTitle.setText(title);
        }

        etEmailAddress.addTextChangedListener(new EmailTextWatcher(etEmailAddress));
        btnCancel.setOnClickListener(new EmailDialogCancelListener());
        // With a null listener, the send button has no handler and a tap does nothing.
        if (listener != null) {
            btnSend.setOnClickListener(listener);
        }
        dialog.setTitle(null);
        dialog.setContentView(v);
        // Touches outside are ignored, but the back key still cancels the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }
}
