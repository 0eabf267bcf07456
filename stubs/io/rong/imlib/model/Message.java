// Stand-in for the RongCloud IM SDK's message (outside SDK, not served by any registry): a stored
// message of a conversation with its decoded content.
package io.rong.imlib.model;

import io.rong.imlib.NativeObject;

public class Message {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final int messageId;
    private final MessageDirection messageDirection;
    private final String senderUserId;
    private final long sentTime;
    private String objectName;
    private MessageContent content;

    public Message(NativeObject.Message message) {
        conversationType = Conversation.ConversationType.setValue(message.getConversationType());
        targetId = message.getTargetId();
        messageId = message.getMessageId();
        messageDirection = message.getMessageDirection() ? MessageDirection.SEND : MessageDirection.RECEIVE;
        senderUserId = message.getSenderUserId();
        sentTime = message.getSentTime();
        objectName = message.getObjectName();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "Message{" + messageId + ", " + messageDirection + ", " + targetId + ", " + objectName + "}";
    }
}
