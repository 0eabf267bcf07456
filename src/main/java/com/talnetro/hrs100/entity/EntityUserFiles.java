/*
 * Describes one file a user has uploaded. It holds a title and remark, a comment added by the
 * social security consultant, the addresses of the original and of a thumbnail, and the upload
 * time. Every field is a String set directly, and toString prints them all.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 用户上传的资料文件
 */
public class EntityUserFiles implements Serializable {
    public String title;//标题
    public String remark;//备注
    public String socialConsultantComment;//社保顾问批注
    /**
     * Both addresses are kept as plain text; the class does not check or fetch them.
     */
    public String img_big;//原图/文件地址
    public String img_small;//缩略图地址
    public String uploadDate;//上传时间

    @Override
    public String toString() {
        return "EntityUserFiles{" +
                "title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                ", socialConsultantComment='" + socialConsultantComment + '\'' +
                ", img_big='" + img_big + '\'' +
                ", img_small='" + img_small + '\'' +
                ", uploadDate='" + uploadDate + '\'' +
                '}';
    }
}
