/*
 * Wraps a Rong IM Message together with an int kind, a success flag and the client's ErrorCode.
 */
package com.talnetro.hrs100.entity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.Serializable;

public class EntityRongYunMsg implements Serializable {
    public static final int TEXT_TYPE = 0;//文字消息
    public static final int IMAGE_TYPE = 1;//图片消息
    public static final int VOICE_TYPE = 2;//语音消息
    /**
     * messageType starts at 0, the TEXT_TYPE value, and nothing restricts it to the three
     * constants.
     */
    public int messageType = 0;
    public Message message;
    public boolean isSuccess;

    /**
     * errorCode stays null unless it is set.
     */
    public RongIMClient.ErrorCode errorCode;

    @Override
    public String toString() {
        return "EntityRongYunMsg{" +
                "messageType=" + messageType +
                ", message=" + message +
                ", isSuccess=" + isSuccess +
                ", errorCode=" + errorCode +
                '}';
    }
}
