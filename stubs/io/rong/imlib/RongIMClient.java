// Stand-in for the RongCloud IM SDK's client (outside SDK, not served by any registry; the real
// one talks to the RongCloud servers). This one keeps the messages in this process through
// NativeClient and NativeObject: connecting with any token succeeds, a message sent is stored in
// its conversation and reported to its callback, a message from another user reaches the receive
// listener (deliver), and the history and unread counts are read from what is stored. Callbacks
// run on the calling thread.
package io.rong.imlib;

import android.content.Context;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        NOT_CONNECTED(30001, "not connected"),
        TOKEN_INCORRECT(31004, "token incorrect"),
        NOT_FOUND(34001, "not found");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.value == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendMessageCallback {
        /**
         * The message is stored and about to be sent.
         */
        public abstract void onAttached(Message message);

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /**
         * Returns true when the message is handled.
         */
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    public static void init(Context context) {
        NativeClient.init(context);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Connects; the callback gets the connected user's id.
     */
    public static RongIMClient connect(String token, final ConnectCallback callback) {
        NativeClient.client.connect(token, new NativeClient.IResultCallback<String>() {
            @Override
            public void onSuccess(String userId) {
                callback.onSuccess(userId);
            }

            @Override
            public void onError(int errorCode) {
                if (errorCode == ErrorCode.TOKEN_INCORRECT.getValue()) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onError(ErrorCode.valueOf(errorCode));
                }
            }
        });
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        NativeClient.client.mReceiveMessageListenerEx = listener;
    }

    /**
     * What the server does when another user sends this user a message: it reaches the receive
     * listener. False when not connected.
     */
    public static boolean deliver(Conversation.ConversationType type, String senderId, MessageContent content) {
        return NativeClient.client.receiveMessage(type.getValue(), senderId, content);
    }

    public void disconnect() {
        NativeClient.client.disconnect();
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final SendMessageCallback callback) {
        final Message message = NativeClient.client.saveMessage(type.getValue(), targetId, content);
        if (message == null) {
            callback.onError(null, ErrorCode.NOT_CONNECTED);
            return;
        }
        callback.onAttached(message);
        NativeClient.client.sendMessage(message, new NativeClient.OperationCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(message);
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(message, ErrorCode.valueOf(errorCode));
            }
        });
    }

    /**
     * Up to count messages older than the given id (the latest when it is -1), newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final ResultCallback<List<Message>> callback) {
        NativeClient.client.getHistoryMessages(type.getValue(), targetId, oldestMessageId, count,
                new NativeClient.IResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        callback.onSuccess(messages);
                    }

                    @Override
                    public void onError(int errorCode) {
                        callback.onError(ErrorCode.valueOf(errorCode));
                    }
                });
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        callback.onSuccess(NativeClient.nativeObj.GetUnreadCount(type.getValue(), targetId));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        callback.onSuccess(NativeClient.nativeObj.GetTotalUnreadCount());
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        NativeClient.nativeObj.ClearUnread(type.getValue(), targetId);
        callback.onSuccess(true);
    }
}
