/*
 * Holds an external account's id, name and type next to a nullable Long key, and offers both
 * public fields and getter/setter pairs. The key is private and can only be reached through
 * getGreendaoId and setGreendaoId, and toString leaves it out, so logs never show it. The full
 * constructor sets all four values at once; the empty one leaves the strings null, the type 0 and
 * the key null.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityOpenIdInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This is a boxed Long, so it starts as null instead of 0.
     */
    private Long greendaoId;

    public String openId;
    public String openName;
    public int opentype;

    public EntityOpenIdInfo(Long greendaoId, String openId, String openName, int opentype) {
        this.greendaoId = greendaoId;
        this.openId = openId;
        this.openName = openName;
        this.opentype = opentype;
    }

    public EntityOpenIdInfo() {
    }

    @Override
    public String toString() {
        return "EntityOpenIdInfo{" +
                "openId='" + openId + '\'' +
                ", openName='" + openName + '\'' +
                ", opentype=" + opentype +
                '}';
    }

    public Long getGreendaoId() {
        return greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public int getOpentype() {
        return opentype;
    }

    public void setOpentype(int opentype) {
        this.opentype = opentype;
    }
}
