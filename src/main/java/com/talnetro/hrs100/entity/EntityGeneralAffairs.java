/*
 * Describes one common affair: a string id, its name, description, handling way and address, a
 * handle URL and a params string. The serial warning is suppressed in place of a declared
 * serialVersionUID, so the JVM derives one from the class shape, and any field change alters it.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页 常用事务
 *
 */
@SuppressWarnings("serial")
public class EntityGeneralAffairs implements Serializable {

    /**
     * 常用事务id
     */
    public String serviceId;

    /**
     * 常用事务名称
     */
    public String GeneralAffairsName;

    /**
     * 事务描述
     */
    public String serviceDescribe;

    /**
     * 办理方式和地址
     */
    public String handleWay;
    /**
     * Kept as plain text; nothing here checks that it is a well-formed URL.
     */
    public String handleUrl;
    /**
     * Stored as a single string; this class does not parse or split it.
     */
    public String params;


    @Override
    public String toString() {
        return "EntityGeneralAffairs{" +
                "serviceId='" + serviceId + '\'' +
                ", GeneralAffairsName='" + GeneralAffairsName + '\'' +
                ", serviceDescribe='" + serviceDescribe + '\'' +
                ", handleWay='" + handleWay + '\'' +
                ", handleUrl='" + handleUrl + '\'' +
                ", params='" + params + '\'' +
                '}';
    }
}
