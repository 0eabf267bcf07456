/*
 * Represents one entry in an order's message stream, with fields for four kinds of item: a
 * communication record, a file, a payment and a result, each with its own id. Which of these are
 * filled for a given entry is not decided here. Record type and user type are strings whose codes
 * the field comments list; for example, recordType "3" marks a question and userType "2" a person.
 * Separate deletion flags exist for the record, the file and the payment. Payment money, nominal
 * and function, and the file size, are strings too, so callers must parse them before doing
 * arithmetic.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳 订单信息所需
 *
 */
public class EntityGeneralOrderMessageList implements Serializable {
    /**
     * 服务记录ID
     */
    public String recordId;
    /**
     * 资料ID
     */
    public String fileId;
    /**
     * 付款ID
     */
    public String paymentId;
    /**
     * 成果ID
     */
    public String resultId;
    /**
     * 沟通记录类型（0：无标签；1：咨询；2：建议；3：疑问；4：投诉；）
     */
    public String recordType;
    /**
     * 沟通记录内容
     */
    public String recordContent;
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 用户姓名
     */
    public String userName;
    /**
     * 用户类型（1:公司；2:个人）
     */
    public String userType;
    /**
     * 服务记录是否删除
     */
    public String recordIsDelete;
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
     * 付款类型
     */
    public String paymentType;
    /**
     * 付款状态
     */
    public String paymentStatus;
    /**
     * 付款是否删除
     */
    public String paymentIsDelete;
    /**
     * 付款名称
     */
    public String paymentName;
    /**
     * 付款金额
     */
    public String paymentMoney;
    /**
     * 成果内容
     */
    public String resultContent;
    /**
     * 最后更新日期
     */
    public String updatedDate;
    /**
     * 付款名义
     */
    public String paymentNominal;
    /**
     * 图片预览路径
     */
    public String imgPreviewPath;
    /**
     * 图片缩略图路径
     */
    public String imgThumbnailPath;
    /**
     * 付款功能
     */
    public String paymentFunction;

    @Override
    public String toString() {
        // Prints all 27 fields quoted in declaration order, so an entry holding only a record
        // still lists every file and payment field as 'null'.
        return "EntityGeneralOrderMessageList{" +
                "recordId='" + recordId + '\'' +
                ", fileId='" + fileId + '\'' +
                ", paymentId='" + paymentId + '\'' +
                ", resultId='" + resultId + '\'' +
                ", recordType='" + recordType + '\'' +
                ", recordContent='" + recordContent + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userType='" + userType + '\'' +
                ", recordIsDelete='" + recordIsDelete + '\'' +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", fileRemark='" + fileRemark + '\'' +
                ", fileIsDelete='" + fileIsDelete + '\'' +
                ", fileIsCopy='" + fileIsCopy + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", paymentStatus='" + paymentStatus + '\'' +
                ", paymentIsDelete='" + paymentIsDelete + '\'' +
                ", paymentName='" + paymentName + '\'' +
                ", paymentMoney='" + paymentMoney + '\'' +
                ", resultContent='" + resultContent + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", paymentNominal='" + paymentNominal + '\'' +
                ", imgPreviewPath='" + imgPreviewPath + '\'' +
                ", imgThumbnailPath='" + imgThumbnailPath + '\'' +
                ", paymentFunction='" + paymentFunction + '\'' +
                '}';
    }
}
