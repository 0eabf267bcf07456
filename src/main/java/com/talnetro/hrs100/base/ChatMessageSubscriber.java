/*
 * Receives each pending outgoing chat message from the stream subscribed in
 * BaseApplication.initChatService and decides how it leaves: image, alias image and counselor
 * request messages go to CounselorChatManager.uploadAndSend with their payload, text messages are
 * sent again as formatted text after a delay through ChatMessageCallback, and anything else is
 * sent unchanged. It runs on the io scheduler chosen by that subscription.
 */
package com.talnetro.hrs100.base;

import android.util.Log;

import com.github.webee.core.model.ChatMessageWrapper;
import com.github.webee.xchat.PendingMessage;
import com.github.webee.xchat.message.AliasImageMessage;
import com.github.webee.xchat.message.CounselorRequestMessage;
import com.github.webee.xchat.message.ImageMessage;
import com.github.webee.xchat.message.TextMessage2;
import com.talnetro.hrs100.ui.counselor.CounselorChatManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

//订阅聊天消息流，统一处理待发送的消息
class ChatMessageSubscriber extends Subscriber {
    final BaseApplication application;

    ChatMessageSubscriber(BaseApplication application) {
        this.application = application;
    }


    @Override
    public void onNext(Object message) {
        // Items are cast to PendingMessage; an item of another type would throw here.
        PendingMessage chatMessage = (PendingMessage) message;
        dispatchMessage(chatMessage);
    }

    @Override
    public void onCompleted() {
        Log.i("xchat.h.m.cooking", "completed");
    }

    @Override
    public void onError(Throwable e) {
        // After onError the Rx contract allows no further onNext, so no later pending message
        // reaches dispatchMessage.
        Log.e("xchat.h.m.cooking", e.getMessage());
    }

    /**
     * One chain of checks runs. Image messages are uploaded; other messages go on to counselor
     * requests, delayed text or plain sending.
     */
    public void dispatchMessage(PendingMessage chatMessage) {
        // The type checks below run in order and only the first match acts, so a message matching
        // more than one type takes the earliest branch.
        ChatMessageWrapper chatMessageWrapper =  chatMessage.content;
        //处理图片消息
        if (chatMessageWrapper instanceof AliasImageMessage) {
            AliasImageMessage aliasImage = (AliasImageMessage) chatMessage.content;
            CounselorChatManager.getInstance();
            CounselorChatManager.uploadAndSend(chatMessage, aliasImage.payload);
        } else if (chatMessageWrapper instanceof ImageMessage) {
            ImageMessage ai = (ImageMessage) chatMessage.content;
            CounselorChatManager.uploadAndSend(chatMessage, ai.payload);
        }
        // 处理用户指定顾问消息
        else if (chatMessageWrapper instanceof CounselorRequestMessage) {
            CounselorRequestMessage requestCounselorMessage = (CounselorRequestMessage) chatMessage.content;
            CounselorChatManager.uploadAndSend(chatMessage, requestCounselorMessage.payload);
        } else if (chatMessageWrapper instanceof TextMessage2) {
            //延时3秒后发送一条带格式的文本消息
            TextMessage2 at = (TextMessage2) chatMessageWrapper;
            // The text is emitted once, 3 seconds later on a background thread, and
            // ChatMessageCallback then sends it as #text# with test metadata; the TextMessage2
            // itself is not sent, e.g. "hi" goes out after 3 s as "#hi#".
            Observable timeoutAi = Observable.just(at.text)
                    .delay(3L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());

            timeoutAi.subscribe(new ChatMessageCallback(this, chatMessage));
        } else {
            //其它消息直接原样发送
            chatMessage.send(chatMessageWrapper);
        }
    }
}
