/*
 * Serializable pair of public string fields, an icon and a url, both null until assigned; toString
 * prints url before icon.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 活动
 */
public class EntityActivityMessage implements Serializable {

    public String icon;
    public String url;

    @Override
    public String toString() {
        return "EntityActivityMessage{" +
                "url='" + url + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
