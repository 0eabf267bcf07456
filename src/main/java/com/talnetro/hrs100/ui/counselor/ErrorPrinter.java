/*
 * Used as the Throwable step of loadChatList's chain. It prints the stack trace and logs the
 * throwable under the XChatUtils tag.
 */
package com.talnetro.hrs100.ui.counselor;

import com.dxl.utils.utils.MLog;

class ErrorPrinter implements com.github.webee.promise.a.a_2<Throwable> {
    final CounselorChatManager owner;

    ErrorPrinter(CounselorChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(Throwable throwable) {
        throwable.printStackTrace();
        MLog.i("XChatUtils", "run e = " + throwable);
    }
}
