/*
 * Describes one trusteeship payment scheme: its id, name, count of registered people and a remark.
 * The two-value constructor serves list entries that need only an id and a label.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 托管 缴费方案
 */
public class EntityTrusteeshipPaymentScheme implements Serializable {
    /**
     * 0 stands for all schemes.
     */
    public int id;//方案ID
    public String schemeName;//方案名称
    public int registeredCnt;//已登记人数
    public String remark;//方案说明

    /**
     * Sets only id and schemeName; registeredCnt stays 0 and remark stays null.
     */
    public EntityTrusteeshipPaymentScheme(int id, String schemeName) {
        this.id = id;
        this.schemeName = schemeName;
    }

    /**
     * Leaves every field at its Java default: 0 for the ints and null for the Strings.
     */
    public EntityTrusteeshipPaymentScheme() {
    }

    @Override
    public String toString() {
        return "EntityTrusteeshipPaymentScheme{" +
                "id=" + id +
                ", schemeName='" + schemeName + '\'' +
                ", registeredCnt=" + registeredCnt +
                ", remark='" + remark + '\'' +
                '}';
    }
}
