/*
 * Holds the record id and file id, both strings, that are needed to send a PDF.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳 发送PDF所需
 *
 */
public class EntityGeneralMessageInfo implements Serializable {

    /**
     * 记录ID
     */
    public String recordId;

    /**
     * 文件ID
     */
    public String fileId;

    @Override
    public String toString() {
        // Both ids print quoted, in declaration order.
        return "EntityGeneralMessageInfo{" +
                "recordId='" + recordId + '\'' +
                ", fileId='" + fileId + '\'' +
                '}';
    }
}
