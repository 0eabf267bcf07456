/*
 * Describes one counselor for the enterprise space footer: a numeric id, real name, sex as a
 * boolean, and strings for email, mobile, QQ, phone and weiXin, plus a nickname. Fields are public
 * and filled directly, with no accessors.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 企业空间 底部 8wei
 *
 */
public class EntityEnterpriseCounselorInfo implements Serializable {
    /**
     * Numeric id printed first by toString; it reads 0 when never set.
     */
    public int systemMemberId;

    /**
     * 姓名
     */
    public String trueName;

    /**
     * 性别
     */
    public boolean sex;

    /**
     * 邮箱
     */
    public String email;

    /**
     * 手机
     */
    public String mobile;

    /**
     * QQ
     */
    public String qq;

    /**
     * 电话
     */
    public String phone;

    /**
     * weixin
     */
    public String weiXin;

    /**
     * 昵称
     */
    public String niceName;

    @Override
    public String toString() {
        // sex prints as true or false; which value stands for which sex is not defined in this
        // class.
        return "EntityEnterpriseCounselorInfo{" +
                "systemMemberId=" + systemMemberId +
                ", trueName='" + trueName + '\'' +
                ", sex=" + sex +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", qq='" + qq + '\'' +
                ", phone='" + phone + '\'' +
                ", weiXin='" + weiXin + '\'' +
                ", niceName='" + niceName + '\'' +
                '}';
    }
}
