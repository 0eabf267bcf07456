package com.talnetro.hrs100.entity;

import io.rong.imlib.model.Message;

import java.io.Serializable;

/**
 * 咨询会话中的一条消息: either a row of the server's history (ID, SenderType, SenderTime,
 * objectName, content ...) or, with isRYMessage set, a RongYun message held in message.
 */
public class EntityHistoryMessage implements Serializable {
    public String ID;//消息ID, 用作加载下一页的游标
    public String SenderType;//发送者类型, "user" 为用户自己
    public String SenderTime;//发送时间 yyyy-MM-dd HH:mm:ss
    public String toUserId;//接收者ID
    public String objectName;//消息类型 RC:TxtMsg / RC:ImgMsg / RC:VcMsg
    public String content;//消息内容 (JSON, 见 EntityMessageContent)
    /**
     * 0 sent, 1 sending, 2 failed.
     */
    public int sendStatus;//发送状态

    public boolean isRYMessage;//是否融云消息
    public Message message;//融云消息

    @Override
    public String toString() {
        return "EntityHistoryMessage{" +
                "ID='" + ID + '\'' +
                ", SenderType='" + SenderType + '\'' +
                ", SenderTime='" + SenderTime + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", objectName='" + objectName + '\'' +
                ", content='" + content + '\'' +
                ", sendStatus=" + sendStatus +
                ", isRYMessage=" + isRYMessage +
                ", message=" + message +
                '}';
    }
}
