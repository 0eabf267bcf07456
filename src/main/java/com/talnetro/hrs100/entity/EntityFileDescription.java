/*
 * Names a file by a display name and a URL string; both fields are public and unchecked.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页 描述
 *
 */
public class EntityFileDescription implements Serializable {

    /**
     * 文件名称
     */
    public String fileName;

    /**
     * url
     */
    public String fileUrl;

    @Override
    public String toString() {
        // Both fields print quoted, so a missing URL shows as 'null'.
        return "EntityFileDescription{" +
                "fileName='" + fileName + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                '}';
    }

}
