/*
 * Collects a third-party account's profile for a bind request. It pairs the local member id with
 * the platform's openId and unionId, the platform type, and the nickname, sex, location, photo,
 * remark and other info. Every field is public and set directly, and toString prints them all.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 绑定第三方(微信)账号时提交的信息
 */
public class EntityWeChaBindInfo implements Serializable {
    public long usermemberId;//用户会员ID, 0 表示未登录
    /**
     * Copied as given from the third party; the class does not check that it is empty or that it
     * matches unionId.
     */
    public String openId;
    public String unionId;
    /**
     * 6 is WeChat.
     */
    public int type;//第三方平台类型
    /**
     * These profile fields are plain copies of whatever the third party returned and may be null.
     */
    public String nickname;//昵称
    public int sex;//性别
    public String province;//省
    public String city;//市
    public String photoUrl;//头像地址
    public String remark;//备注
    public String otherInfo;//其它信息

    @Override
    public String toString() {
        return "EntityWeChaBindInfo{" +
                "usermemberId=" + usermemberId +
                ", openId='" + openId + '\'' +
                ", unionId='" + unionId + '\'' +
                ", type=" + type +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", remark='" + remark + '\'' +
                ", otherInfo='" + otherInfo + '\'' +
                '}';
    }
}
