/*
 * Runs an Alipay payV2 call for an order string and posts the resulting map to the activity's
 * handler as a message with what = 1.
 */
package com.talnetro.hrs100.ui.account;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayRunnable implements Runnable {

    final AccountTopUpActivity activity;
    final String payOrder;

    AlipayPayRunnable(AccountTopUpActivity activity, String payOrder) {
        this.activity = activity;
        this.payOrder = payOrder;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // payV2 waits for the payment flow to finish, so this runnable has to run on a worker
        // thread and hand its result back through the handler.
        Map<String, String> rs = alipay.payV2(payOrder, true);

        Message msg = new Message();
        // The handler has to treat what == 1 as an Alipay result carrying a Map in obj.
        msg.what = 1;
        msg.obj = rs;
        activity.handler.sendMessage(msg);
    }
}
