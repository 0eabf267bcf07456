/*
 * Describes one file attached under an order: name, path, size, remark, a deletion flag, the
 * uploading user's id and name, and the upload date. Every field is a string, so the size and the
 * deletion flag arrive as text, and callers must parse them before any numeric or boolean use.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳 服务群下获取订单列表所需
 *
 */
public class EntityGeneralOrderFileList implements Serializable {
    /**
     * 文件名称
     */
    public String fileName;

    /**
     * 文件路径
     */
    public String filePath;

    /**
     * 文件大小
     */
    public String fileSize;

    /**
     * 备注
     */
    public String fileRemark;

    /**
     * 是否删除
     */
    public String isDelete;

    /**
     * 用户编码
     */
    public String userId;

    /**
     * 用户姓名
     */
    public String userName;

    /**
     * 上传日期
     */
    public String uploadDate;

    @Override
    public String toString() {
        // Every field prints quoted in declaration order, isDelete and fileSize included.
        return "EntityGeneralOrderFileList{" +
                "fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", fileRemark='" + fileRemark + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", uploadDate='" + uploadDate + '\'' +
                '}';
    }
}
