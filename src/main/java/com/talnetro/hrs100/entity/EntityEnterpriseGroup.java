/*
 * Pairs an int group id with its name; EntityEnterpriseSpace keeps a list of these.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 企业空间 组实体
 *
 */
public class EntityEnterpriseGroup implements Serializable{
    /**
     * 组id
     */
    public int groupId;

    /**
     * 组名称
     */
    public String groupName;

    @Override
    public String toString() {
        // groupId is an int but still prints inside single quotes, like the name.
        return "EntityEnterpriseGroup{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                '}';
    }
}
