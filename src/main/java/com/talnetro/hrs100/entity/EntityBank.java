/*
 * Serializable id and name pair for a bank; bankId is a String, so ids compare as text.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 银行实体类
 */
public class EntityBank implements Serializable {
    public String bankId;
    public String bankName;

    @Override
    public String toString() {
        return "EntityBank{" +
                "bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
