/*
 * Dialog button handler that opens a fixed Alipay web address through an ACTION_VIEW intent. It
 * ignores which button was pressed and does not touch the dialog itself.
 */
package com.talnetro.hrs100.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 类描述：打开支付宝链接
 */

final class AlipayLinkClickListener implements DialogInterface.OnClickListener {

    final Context context;

    AlipayLinkClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("https://d.alipay.com");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
