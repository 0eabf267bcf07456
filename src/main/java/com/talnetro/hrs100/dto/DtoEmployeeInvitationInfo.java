/*
 * Carries the result of an employee invitation: the invitee's name, the company name, an
 * invitation URL and a key, on top of the DtoResult base typed with this class.
 */
package com.talnetro.hrs100.dto;

/**
 * 雇员邀请信息
 */
public class DtoEmployeeInvitationInfo extends DtoResult<DtoEmployeeInvitationInfo> {

    /**
     * 姓名
     */
    public String name;

    /**
     * 公司名称
     */
    public String companyName;

    /**
     * 邀请URL
     */
    public String url;

    /**
     * 秘钥
     */
    public String key;

    @Override
    public String toString() {
        // Each of the four fields is quoted, so a null field prints as name='null'.
        return "DtoEmployeeInvitationInfo{" +
                "name='" + name + '\'' +
                ", companyName='" + companyName + '\'' +
                ", url='" + url + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
