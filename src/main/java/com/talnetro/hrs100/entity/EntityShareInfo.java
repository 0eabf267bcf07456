/*
 * Carries the title, URL and body text for one share action as plain strings.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 分享信息
 */

public class EntityShareInfo implements Serializable{

    public String shareTitle;
    public String shareUrl;
    public String shareInfo;

    @Override
    public String toString() {
        return "EntityShareInfo{" +
                "shareInfo='" + shareInfo + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
