/*
 * Lets the promise wrapper built in createSubscription start a new loadChatList for the stored
 * group id each time it asks for one.
 */
package com.talnetro.hrs100.ui.counselor;

import com.github.webee.promise.Promise;

class ChatListPromiseSupplier implements com.github.webee.promise.b.a_2.a_3 {
    final CounselorChatManager owner;
    final String text;

    ChatListPromiseSupplier(CounselorChatManager owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public Promise a() {
        return owner.loadChatList(text);
    }
}
