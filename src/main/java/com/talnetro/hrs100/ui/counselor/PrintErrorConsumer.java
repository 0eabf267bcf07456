/*
 * Promise error callback that only prints the received throwable's stack trace to standard error.
 */
package com.talnetro.hrs100.ui.counselor;

/**
 * 打印错误堆栈
 */
class PrintErrorConsumer implements com.github.webee.promise.a.a_2<Throwable> {
    final ConversationHelper owner;

    PrintErrorConsumer(ConversationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
