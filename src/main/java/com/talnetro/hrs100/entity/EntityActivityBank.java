/*
 * Serializable holder for a code and name pair with no constructor or logic beyond toString, so
 * both fields are null until assigned.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 获取活动银行数据json
 */
public class EntityActivityBank implements Serializable {

    public String qqxbCode;
    public String qqxbName;

    @Override
    public String toString() {
        return "EntityActivityBank{" +
                "qqxbCode=" + qqxbCode +
                ", qqxbName='" + qqxbName + '\'' +
                '}';
    }

}
