/*
 * Describes one file attached to an order's information: id, name, path, size, remark, delete and
 * copy flags, last update time and user, and preview and thumbnail image paths. The flags and the
 * size are strings, so callers must parse them before use. The file fields match those in
 * EntityGeneralOrderMessageList, but there is no record or payment part. Nothing here checks that
 * the preview and thumbnail paths point anywhere.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳 订单信息文件 item
 *
 */
public class EntityGeneralOrderRelatedFileList implements Serializable {
    /**
     * 资料ID
     */
    public String fileId;
    /**
     * 资料名称
     */
    public String fileName;
    /**
     * 资料路径
     */
    public String filePath;
    /**
     * 资料尺寸
     */
    public String fileSize;
    /**
     * 资料备注
     */
    public String fileRemark;
    /**
     * 资料是否删除
     */
    public String fileIsDelete;
    /**
     * 资料是否复制
     */
    public String fileIsCopy;
    /**
     * 最后更新时间
     */
    public String updatedDate;
    /**
     * 最后更新人
     */
    public String updatedBy;
    /**
     * 预览路径
     */
    public String imgPreviewPath;
    /**
     * 缩略图路径
     */
    public String imgThumbnailPath;

    @Override
    public String toString() {
        // All eleven fields print quoted in declaration order, so an unset path shows as 'null'.
        return "EntityGeneralOrderRelatedFileList{" +
                "fileId='" + fileId + '\'' +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", fileRemark='" + fileRemark + '\'' +
                ", fileIsDelete='" + fileIsDelete + '\'' +
                ", fileIsCopy='" + fileIsCopy + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", imgPreviewPath='" + imgPreviewPath + '\'' +
                ", imgThumbnailPath='" + imgThumbnailPath + '\'' +
                '}';
    }
}
