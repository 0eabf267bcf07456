/*
 * Static helpers for the order success dialog. checkWeChatBindAndShowDialog asks the server
 * whether the user has bound WeChat. WeChatBindCheckCallback then calls showOrderSuccessDialog
 * only when the user is not bound. That dialog offers a button leading to the official account
 * binding screen and a close icon.
 */
package com.talnetro.hrs100.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.network.WeChatBindApi;

public class ToastHelper {
    /**
     * 检测微信是否绑定
     */
    public static void checkWeChatBindAndShowDialog(Context context, String title) {
        // 检测微信是否绑定
        WeChatBindApi.getTimestamp().checkXBUserBindWeChat(new WeChatBindCheckCallback(context, title));
    }

    /**
     * 发布订单成功弹窗,用于提示需要绑定微信公众号
     */
    public static TextView showOrderSuccessDialog(Context context, String title) {
        // A null context returns at once without a dialog. Every path through this method returns
        // null; the dialog is not handed back.
        if (context == null) return null;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // 成功发布订单弹窗
            final Dialog dialog = new Dialog(context, R.style.full_screem_dialog3);
            View v = inflater.inflate(R.layout.dialog_success_pay_order, null);
            if (!TextUtils.isEmpty(title)) {
                TextView textTitle = (TextView) v.findViewById(R.id.textTitle);
                textTitle.setText(title);
            }
            Button btnOpen = (Button) v.findViewById(R.id.btnOpen);
            ImageView imageClose = (ImageView) v.findViewById(R.id.imageClose);
            // The open button cancels the dialog and launches the binding screen, while the close
            // icon only cancels.
            btnOpen.setOnClickListener(new BindOfficialAccountClickListener(dialog, context));
            imageClose.setOnClickListener(new DialogCancelClickListener(dialog));
            dialog.setTitle(null);
            dialog.setContentView(v);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            // Failures while inflating or showing are logged and swallowed.
            MLog.e("DialogForPay", "showGeneralOrderDialog" + e.toString());
        }
        return null;
    }
}
