/*
 * Shows a full-screen confirmation dialog for ordering a service and sends the add-order request
 * when it is confirmed. showMessageDialog wires a PositiveClickListener, which cancels the dialog
 * and calls submitAction, and a NegativeClickListener, which only cancels it. submitAction passes
 * the reply to AddOrderCallback, which opens the new order's detail screen.
 */
package com.talnetro.hrs100.ui.generalorder;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.R;
import com.talnetro.hrs100.constants.ConstantTokenType;
import com.talnetro.hrs100.network.OrderNetwork;

public class DialogHelper {

    private static DialogHelper instance;

    /**
     * Created on first call and reused afterwards; the null check has no locking.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * Returns the content TextView so the caller can change its text after the dialog shows. A
     * null context returns null with no dialog. Any exception while building or showing the dialog
     * is logged and swallowed, and the method then returns whatever content view was found before
     * the failure, possibly null.
     */
    public TextView showMessageDialog(Context context, String message1,
                                      CharSequence message2, String orderService, String orderId, ConstantTokenType tokenType) {
        if (context == null) {
            return null;
        }

        TextView tvContent = null;

        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            final Dialog dialog = new Dialog(context, R.style.full_screem_dialog3);
            View view = inflater.inflate(R.layout.dialog_general_order, null);
            // An empty or null title leaves the layout's own title text in place.
            if (!TextUtils.isEmpty(message1)) {
                TextView tvTitle = (TextView) view.findViewById(R.id.textTitle2);
                tvTitle.setText(message1);
            }
            tvContent = (TextView) view.findViewById(R.id.textContent);
            tvContent.setText(message2);

            Button btnPositive = (Button) view.findViewById(R.id.buttonPositive);
            btnPositive.setOnClickListener(
                    new PositiveClickListener(this, dialog, context, orderService, orderId, tokenType)
            );

            Button btnNegative = (Button) view.findViewById(R.id.buttonNegative);
            btnNegative.setOnClickListener(new NegativeClickListener(this, dialog));

            dialog.setTitle(null);
            dialog.setContentView(view);
            // Taps outside the dialog do not close it, so the buttons are the intended way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showMessageDialog" + e.toString());
        }
        return tvContent;
    }

    /**
     * Sends three empty strings between the service and the order id. The reply carries the same
     * token type on to the detail screen it opens.
     */
    final void submitAction(Context context, String orderService, String orderId, ConstantTokenType tokenType) {
        OrderNetwork.getInstance().addOrder(
                tokenType, orderService, "", "", "", orderId,
                new AddOrderCallback(this, context, tokenType)
        );
    }
}
