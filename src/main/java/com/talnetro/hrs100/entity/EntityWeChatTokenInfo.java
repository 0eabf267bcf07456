/*
 * Holds the three values this code keeps from WeChat's oauth2 access_token reply. The snake_case
 * names match that reply's keys.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 微信 oauth2 access_token 接口的返回
 */
public class EntityWeChatTokenInfo implements Serializable {
    /**
     * Kept as plain text; toString prints it in full.
     */
    public String access_token;
    public String refresh_token;
    public String openid;

    @Override
    public String toString() {
        return "EntityWeChatTokenInfo{" +
                "access_token='" + access_token + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", openid='" + openid + '\'' +
                '}';
    }
}
