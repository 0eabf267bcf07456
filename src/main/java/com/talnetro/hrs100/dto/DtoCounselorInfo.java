/*
 * Carries one friend's chat profile: member id, name, sex, contact numbers, qq, weiXin and email
 * handles, an avatar address, a send limit, and two messaging id and token strings.
 */
package com.talnetro.hrs100.dto;

/**
 * 与好友接口关联,与好友的属性详细情况
 */
public class DtoCounselorInfo extends DtoResult<DtoCounselorInfo> {

    public int systemMemberId; //用户id
    public String trueName;
    public String sex;
    public String mobile;
    /**
     * Kept apart from mobile; both are plain strings, and nothing here checks their format.
     */
    public String phone;
    public String qq;
    public String email;
    public String weiXin;
    /**
     * A long, so this limit is not held to the int range used for systemMemberId.
     */
    public long sendLimit;
    public String ryManagerUserId;
    public String ryMsgToken;
    public String avatarUrl; //显示头像

    @Override
    public String toString() {
        return "DtoCounselorInfo{" +
                "systemMemberId=" + systemMemberId +
                ", trueName='" + trueName + '\'' +
                ", sex='" + sex + '\'' +
                ", mobile='" + mobile + '\'' +
                ", phone='" + phone + '\'' +
                ", qq='" + qq + '\'' +
                ", email='" + email + '\'' +
                ", weiXin='" + weiXin + '\'' +
                ", sendLimit=" + sendLimit +
                ", ryManagerUserId='" + ryManagerUserId + '\'' +
                ", ryMsgToken='" + ryMsgToken + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
