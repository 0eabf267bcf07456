/*
 * Holds the user profile returned by WeChat's sns/userinfo endpoint. Its field names follow the
 * reply's keys, such as openid and headimgurl.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 微信 sns/userinfo 接口返回的用户资料
 */
public class EntityWeChatUserInfo implements Serializable {
    public String openid;
    public String unionid;
    public String nickname;//昵称
    public int sex;//性别 1 男 2 女 0 未知
    public String province;//省
    public String city;//市
    /**
     * An address string from WeChat, stored without change and never loaded by this class.
     */
    public String headimgurl;//头像地址

    @Override
    public String toString() {
        return "EntityWeChatUserInfo{" +
                "openid='" + openid + '\'' +
                ", unionid='" + unionid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                '}';
    }
}
