// Stand-in for the RongCloud IM SDK's native library binding (outside SDK, not served by any
// registry; the real one is a native client of the IM servers). This one keeps the messages of
// the connected user in this process: there is no server, connecting with any token succeeds as
// the user named by the token, a message sent is stored in its conversation, and a message sent
// to the connected user's own id, or one from another user (ReceiveMessage), arrives as received.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeObject {

    /** Result code of a call that succeeded. */
    static final int OK = 0;

    public static class Message {
        private final int messageId;
        private final int conversationType;
        private final String targetId;
        private final String senderUserId;
        private final boolean send;
        private final String objectName;
        private byte[] content;
        private long sentTime;
        private boolean read;

        Message(int messageId, int conversationType, String targetId, String senderUserId, boolean send,
                String objectName, byte[] content, long sentTime) {
            this.messageId = messageId;
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.senderUserId = senderUserId;
            this.send = send;
            this.objectName = objectName;
            this.content = content;
            this.sentTime = sentTime;
            this.read = send;
        }

        public int getMessageId() {
            return messageId;
        }

        public int getConversationType() {
            return conversationType;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getSenderUserId() {
            return senderUserId;
        }

        /**
         * True for a message this user sent.
         */
        public boolean getMessageDirection() {
            return send;
        }

        public String getObjectName() {
            return objectName;
        }

        public byte[] getContent() {
            return content;
        }

        public long getSentTime() {
            return sentTime;
        }
    }

    public static class UserInfo {
        private final String userId;
        private final long joinTime;

        public UserInfo(String userId, long joinTime) {
            this.userId = userId;
            this.joinTime = joinTime;
        }

        public String getUserId() {
            return userId;
        }

        public long getJoinTime() {
            return joinTime;
        }
    }

    public static class DiscussionInfo {
    }

    public interface TokenListener {
        void OnError(int errorCode, String result);
    }

    public interface PublishAckListener {
        void operationComplete(int errorCode, String extra, long time);
    }

    public interface BizAckListener {
        void operationComplete(int errorCode, int status);
    }

    public interface HistoryMessageListener {
        void onReceived(Message[] messages, long syncTime);

        void onError(int errorCode);
    }

    public abstract static class ReceiveMessageListener {
        public abstract void onReceived(Message message, int left, boolean offline, boolean hasPackage, int cmdLeft);
    }

    public interface DiscussionInfoListener {
        void OnError(int errorCode);

        void onReceived(DiscussionInfo info);
    }

    public interface GetSearchableWordListener {
        byte[] getSearchableWord(String objectName, byte[] content);
    }

    public interface ChatroomInfoListener {
        void OnSuccess(int count, UserInfo[] userInfoList);

        void OnError(int errorCode);
    }

    public interface ExceptionListener {
        void onError(int status, String newAppkey);
    }

    public interface SetBlacklistListener {
        void OnSuccess(String resp);

        void OnError(int error);
    }

    public interface PushSettingListener {
        void OnSuccess(String name, int count);

        void OnError(int errorCode);
    }

    private final Map<String, List<Message>> conversations = new HashMap<>();
    private final Map<Integer, Message> byId = new HashMap<>();
    private int lastId;
    private String userId;
    private ReceiveMessageListener receiveListener;

    /**
     * Connects as the user that the token names.
     */
    public void Connect(String token, TokenListener listener) {
        if (token == null || token.isEmpty()) {
            listener.OnError(RongIMClient.ErrorCode.TOKEN_INCORRECT.getValue(), null);
            return;
        }
        synchronized (this) {
            userId = token;
        }
        listener.OnError(OK, token);
    }

    public synchronized void Disconnect() {
        userId = null;
    }

    public synchronized void SetMessageListener(ReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * Stores a message of the connected user, not sent yet; null when not connected.
     */
    public synchronized Message SaveMessage(int conversationType, String targetId, String objectName, byte[] content) {
        if (userId == null) {
            return null;
        }
        return store(conversationType, targetId, userId, true, objectName, content);
    }

    /**
     * Sends a stored message. A message to the connected user's own id is received as well.
     */
    public void SendMessage(int messageId, PublishAckListener listener) {
        Message echo = null;
        long time = System.currentTimeMillis();
        boolean sent;
        synchronized (this) {
            Message message = byId.get(messageId);
            sent = userId != null && message != null;
            if (sent) {
                message.sentTime = time;
                if (message.targetId.equals(userId)) {
                    echo = message;
                }
            }
        }
        listener.operationComplete(sent ? OK : RongIMClient.ErrorCode.NOT_CONNECTED.getValue(), "", time);
        if (echo != null) {
            ReceiveMessage(echo.conversationType, echo.targetId, echo.objectName, echo.content);
        }
    }

    /**
     * A message from another user arrives, as the server delivers it to the connected user: it is
     * stored unread in the conversation with the sender and handed to the listener. Null when not
     * connected.
     */
    public Message ReceiveMessage(int conversationType, String senderId, String objectName, byte[] content) {
        Message received;
        ReceiveMessageListener receiver;
        synchronized (this) {
            if (userId == null) {
                return null;
            }
            received = store(conversationType, senderId, senderId, false, objectName, content);
            receiver = receiveListener;
        }
        if (receiver != null) {
            receiver.onReceived(received, 0, false, false, 0);
        }
        return received;
    }

    /**
     * Up to count messages of the conversation older than the given id (all when it is 0 or
     * less), newest first.
     */
    public void GetHistoryMessages(int conversationType, String targetId, int oldestMessageId, int count,
                                   HistoryMessageListener listener) {
        List<Message> page = new ArrayList<>();
        synchronized (this) {
            List<Message> all = conversation(conversationType, targetId);
            for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                Message message = all.get(i);
                if (oldestMessageId <= 0 || message.messageId < oldestMessageId) {
                    page.add(message);
                }
            }
        }
        listener.onReceived(page.toArray(new Message[0]), System.currentTimeMillis());
    }

    public synchronized int GetUnreadCount(int conversationType, String targetId) {
        int unread = 0;
        for (Message message : conversation(conversationType, targetId)) {
            if (!message.read) {
                unread++;
            }
        }
        return unread;
    }

    public synchronized int GetTotalUnreadCount() {
        int unread = 0;
        for (Message message : byId.values()) {
            if (!message.read) {
                unread++;
            }
        }
        return unread;
    }

    public synchronized void ClearUnread(int conversationType, String targetId) {
        for (Message message : conversation(conversationType, targetId)) {
            message.read = true;
        }
    }

    public synchronized void SetMessageContent(int messageId, byte[] content, String extra) {
        Message message = byId.get(messageId);
        if (message != null) {
            message.content = content;
        }
    }

    /**
     * There are no discussions without a server.
     */
    public void GetDiscussionInfo(String discussionId, DiscussionInfoListener listener) {
        listener.OnError(RongIMClient.ErrorCode.NOT_FOUND.getValue());
    }

    /**
     * Keeps a server connection alive; there is none here.
     */
    public void ping() {
    }

    private Message store(int conversationType, String targetId, String sender, boolean send, String objectName,
                          byte[] content) {
        Message message = new Message(++lastId, conversationType, targetId, sender, send, objectName, content,
                System.currentTimeMillis());
        conversation(conversationType, targetId).add(message);
        byId.put(message.messageId, message);
        return message;
    }

    private List<Message> conversation(int conversationType, String targetId) {
        String key = conversationType + ":" + targetId;
        List<Message> messages = conversations.get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(key, messages);
        }
        return messages;
    }
}
