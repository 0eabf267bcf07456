package com.talnetro.hrs100.dialog;

import android.net.Uri;
import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.entity.EntityRongYunMsg;
import com.talnetro.hrs100.observer.MessageManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.VoiceMessage;

/**
 * 融云: the chat with the counselor (private conversations). Sent and received messages are posted
 * on the EventBus as EntityRongYunMsg; the unread count goes to MessageManager, followed by the
 * updateRongYunUnreadMsgCount event.
 */
public class RongYunManager {
    private static RongYunManager instance;
    /** The counselor of the last message sent or received, whose conversation is read on screen. */
    private String targetId;

    private RongYunManager() {
    }

    public static RongYunManager getInstance() {
        if (instance == null) {
            instance = new RongYunManager();
        }
        return instance;
    }

    /**
     * Connects with the chat token and starts listening for messages.
     */
    public void connectRongYun2(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                targetId = message.getTargetId();
                // An incoming message is posted as TEXT_TYPE whatever its content: the screen reads
                // the content itself, and IMAGE_TYPE stands for the result of a picture sent.
                post(message, EntityRongYunMsg.TEXT_TYPE, true, null);
                refreshUnreadCount();
                return true;
            }
        });
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                MLog.i("RongYunManager", "connected " + userId);
                refreshUnreadCount();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                MLog.e("RongYunManager", "connect " + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                MLog.e("RongYunManager", "connect: token incorrect");
            }
        });
    }

    public void disconnectRongYun() {
        RongIMClient.getInstance().disconnect();
    }

    /**
     * Reads the unread count of all conversations into the message counts and tells the screens.
     */
    public void refreshUnreadCount() {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                MessageManager.getInstance().refreshMessageCount(count == null ? 0 : count);
                EventBus.getDefault().post(ConstantsState.EventBusMsgWhatEnum.updateRongYunUnreadMsgCount);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                MLog.e("RongYunManager", "getTotalUnreadCount " + errorCode);
            }
        });
    }

    /**
     * Marks the counselor's conversation read.
     */
    public void clearUnreadStatus() {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean cleared) {
                        refreshUnreadCount();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        MLog.e("RongYunManager", "clearMessagesUnreadStatus " + errorCode);
                    }
                });
    }

    /**
     * Sends a text (or voice) message; the result is posted as EntityRongYunMsg.
     *
     * @return false when the message could not be sent at all
     */
    public boolean sendTextMessage(String targetId, MessageContent content) {
        return send(targetId, content);
    }

    /**
     * Sends a picture from this device, at full size when full; the result is posted as
     * EntityRongYunMsg of IMAGE_TYPE.
     */
    public void sendImageMessage2(String targetId, String filePath, boolean full) {
        Uri uri = Uri.fromFile(new File(filePath));
        if (!send(targetId, ImageMessage.obtain(uri, uri, full))) {
            EntityRongYunMsg event = new EntityRongYunMsg();
            event.messageType = EntityRongYunMsg.IMAGE_TYPE;
            event.isSuccess = false;
            EventBus.getDefault().post(event);
        }
    }

    private boolean send(String targetId, MessageContent content) {
        this.targetId = targetId;
        final boolean[] failedAtOnce = new boolean[1];
        try {
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, content, null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                            post(message, typeOf(message.getContent()), true, null);
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            if (message == null) {
                                failedAtOnce[0] = true;
                            } else {
                                post(message, typeOf(message.getContent()), false, errorCode);
                            }
                        }
                    });
        } catch (Exception e) {
            MLog.e("RongYunManager", "sendMessage " + e.toString());
            return false;
        }
        return !failedAtOnce[0];
    }

    private static int typeOf(MessageContent content) {
        if (content instanceof ImageMessage) {
            return EntityRongYunMsg.IMAGE_TYPE;
        } else if (content instanceof VoiceMessage) {
            return EntityRongYunMsg.VOICE_TYPE;
        }
        return EntityRongYunMsg.TEXT_TYPE;
    }

    private static void post(Message message, int messageType, boolean success, RongIMClient.ErrorCode errorCode) {
        EntityRongYunMsg event = new EntityRongYunMsg();
        event.message = message;
        event.messageType = messageType;
        event.isSuccess = success;
        event.errorCode = errorCode;
        EventBus.getDefault().post(event);
    }
}
