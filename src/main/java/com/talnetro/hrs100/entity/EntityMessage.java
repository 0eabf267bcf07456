package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 系统消息
 */
public class EntityMessage implements Serializable {
    public int id;//消息ID
    /**
     * Compared with ConstantsState.SystemMessageType ids.
     */
    public int msgType;//消息类型
    /**
     * Some replies spell the title msgtitle; readers fall back to it when msgTitle is empty.
     */
    public String msgTitle;//消息标题
    public String msgtitle;//消息标题
    public String msgContent;//消息内容
    public String createdDate;//创建时间
    public boolean isRead;//是否已读
    public String relatedOrderId;//关联订单ID
    public String params;//附带参数 (JSON)

    @Override
    public String toString() {
        return "EntityMessage{" +
                "id=" + id +
                ", msgType=" + msgType +
                ", msgTitle='" + msgTitle + '\'' +
                ", msgtitle='" + msgtitle + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", isRead=" + isRead +
                ", relatedOrderId='" + relatedOrderId + '\'' +
                ", params='" + params + '\'' +
                '}';
    }
}
