/*
 * Holds one handling result of a general order: its text, when it was last updated, and the files
 * attached to it.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 通用订单 办理结果详情
 */
public class EntityGeneralOrderResultDetail implements Serializable {
    public String resultContent;//办理结果内容
    public String updatedDate;//更新时间
    /**
     * Null until filled; toString then prints "null" for it.
     */
    public List<EntityGeneralOrderFileList> fileItem;//结果附带的文件

    @Override
    public String toString() {
        return "EntityGeneralOrderResultDetail{" +
                "resultContent='" + resultContent + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", fileItem=" + fileItem +
                '}';
    }
}
