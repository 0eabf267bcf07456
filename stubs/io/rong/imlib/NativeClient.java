// Stand-in for the RongCloud IM SDK's NativeClient (outside SDK, not served by any registry):
// the layer between RongIMClient and the native binding (NativeObject). It holds the members that
// the SDK's own listener classes NativeClient$* call, and turns stored messages into Message
// objects with decoded contents.
package io.rong.imlib;

import android.content.Context;

import java.util.List;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class NativeClient {

    public interface IResultCallback<T> {
        void onSuccess(T result);

        void onError(int errorCode);
    }

    public interface IResultCallbackEx<T, K> {
        void onSuccess(T result, K extra);

        void onError(int errorCode);
    }

    public interface OperationCallback {
        void onSuccess();

        void onError(int errorCode);
    }

    public interface IDownloadMediaMessageCallback {
        void onSuccess(Message message);

        void onProgress(int progress);

        void onError(int errorCode);

        void onCanceled();
    }

    public interface ICodeListener {
        void onChanged(int status);
    }

    public interface OnReceiveMessageListener {
        void onReceived(Message message, int left, boolean offline, boolean hasPackage, int cmdLeft);
    }

    public interface GetNotificationQuietHoursCallback {
        void onSuccess(String startTime, int spanMinutes);

        void onError(int errorCode);
    }

    public enum BlacklistStatus {
        EXIT_BLACK_LIST, NOT_EXIT_BLACK_LIST
    }

    static final String TEXT = "RC:TxtMsg";
    static final String IMAGE = "RC:ImgMsg";
    static final String VOICE = "RC:VcMsg";
    static final String DISCUSSION_NOTICE = "RC:DizNtf";

    static NativeObject nativeObj;
    static NativeClient client;

    /**
     * Sees each received message first; returning true keeps it from the plain listener.
     */
    RongIMClient.OnReceiveMessageListener mReceiveMessageListenerEx;

    private NativeClient() {
    }

    static synchronized NativeClient init(Context context) {
        if (client == null) {
            nativeObj = new NativeObject();
            client = new NativeClient();
            nativeObj.SetMessageListener(new NativeClient$31(client, null));
        }
        return client;
    }

    /**
     * Connects; the callback gets the connected user's id.
     */
    void connect(String token, IResultCallback<String> callback) {
        nativeObj.Connect(token, new NativeClient$51(this, callback));
    }

    void disconnect() {
        nativeObj.Disconnect();
    }

    /**
     * Stores the content as a message of the connected user, not sent yet; null when not
     * connected.
     */
    Message saveMessage(int conversationType, String targetId, MessageContent content) {
        NativeObject.Message saved = nativeObj.SaveMessage(conversationType, targetId, objectNameOf(content),
                content.encode());
        if (saved == null) {
            return null;
        }
        Message message = new Message(saved);
        message.setContent(content);
        return message;
    }

    void sendMessage(Message message, OperationCallback callback) {
        nativeObj.SendMessage(message.getMessageId(), new NativeClient$27(this, callback));
    }

    /**
     * A message from the sender arrives; false when not connected.
     */
    boolean receiveMessage(int conversationType, String senderId, MessageContent content) {
        return nativeObj.ReceiveMessage(conversationType, senderId, objectNameOf(content), content.encode()) != null;
    }

    void getHistoryMessages(int conversationType, String targetId, int oldestMessageId, int count,
                            IResultCallback<List<Message>> callback) {
        nativeObj.GetHistoryMessages(conversationType, targetId, oldestMessageId, count, new NativeClient$3(this, callback));
    }

    MessageContent renderMessageContent(String objectName, byte[] content, Message message) {
        return newMessageContent(objectName, content);
    }

    MessageContent newMessageContent(String objectName, byte[] content) {
        if (TEXT.equals(objectName)) {
            return new TextMessage(content);
        } else if (IMAGE.equals(objectName)) {
            return new ImageMessage(content);
        } else if (VOICE.equals(objectName)) {
            return new VoiceMessage(content);
        } else if (DISCUSSION_NOTICE.equals(objectName)) {
            return new DiscussionNotificationMessage(content);
        }
        return new UnknownMessage(content);
    }

    /**
     * The text that a search finds the content by.
     */
    String getSearchableWord(MessageContent content) {
        return content instanceof TextMessage ? ((TextMessage) content).getContent() : "";
    }

    /**
     * Stops the chat room heartbeat; none runs without a server.
     */
    void stopCRHeartBeat() {
    }

    private static String objectNameOf(MessageContent content) {
        if (content instanceof TextMessage) {
            return TEXT;
        } else if (content instanceof ImageMessage) {
            return IMAGE;
        } else if (content instanceof VoiceMessage) {
            return VOICE;
        } else if (content instanceof DiscussionNotificationMessage) {
            return DISCUSSION_NOTICE;
        }
        return "";
    }
}
