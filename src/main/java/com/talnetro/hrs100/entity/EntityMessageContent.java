package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 历史消息的内容, parsed from EntityHistoryMessage.content.
 */
public class EntityMessageContent implements Serializable {
    public String content;//文本内容, 或图片/语音的 Base64 数据
    public String imageUri;//图片地址
    public int duration;//语音时长 (秒)

    @Override
    public String toString() {
        return "EntityMessageContent{" +
                "content='" + content + '\'' +
                ", imageUri='" + imageUri + '\'' +
                ", duration=" + duration +
                '}';
    }
}
