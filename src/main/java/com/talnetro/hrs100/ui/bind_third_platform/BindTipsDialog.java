package com.talnetro.hrs100.ui.bind_third_platform;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.base.BaseActivity;

/**
 * Static helper that builds the dialog on the activity in front (BaseActivity.context), so callers
 * need no activity reference. A dialog needs an activity's window; the application has none.
 */
public class BindTipsDialog {

    /**
     * 绑定成功后弹框提示
     */
    public static void showBindTipsDialog(String s, View.OnClickListener listener) {
        LayoutInflater inflater;
        Dialog dialog;
        View messageView;
        // Any exception while building or showing the dialog is only logged, so callers never see
        // it.
        try {
            inflater = LayoutInflater.from(BaseActivity.context);
            dialog = new Dialog(BaseActivity.context, R.style.full_screem_dialog3);
            messageView = inflater.inflate(R.layout.dialog_bind_tips, null);
            Button buttonPositive = (Button) messageView.findViewById(R.id.buttonPositive);
            TextView textContent = (TextView) messageView.findViewById(R.id.textContent);
            // The given text goes before the fixed message, e.g. the cached mobile number.
            textContent.setText(s + "账号已与您的微信账号绑定。\n绑定后，该账号和您的微信账号均可登录人事社保管家");
            // With no listener the button just cancels the dialog. A supplied listener replaces
            // that and has to close the dialog itself.
            buttonPositive.setOnClickListener(listener == null ? new DismissDialogListener(dialog) : listener);

            dialog.setTitle(null);
            dialog.setContentView(messageView);
            dialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showMessageDialog" + e.toString());
        }
    }
}
