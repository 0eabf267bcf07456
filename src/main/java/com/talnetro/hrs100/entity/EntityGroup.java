package com.talnetro.hrs100.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 员工所在的部门(组). Only groupId carries @Expose: the selected groups are sent to the server
 * as JSON written with excludeFieldsWithoutExposeAnnotation, so that JSON holds the ids alone.
 */
public class EntityGroup implements Serializable {
    @Expose
    public int groupId;//组ID
    public String groupName;//组名

    public EntityGroup(int groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public EntityGroup() {
    }

    @Override
    public String toString() {
        return "EntityGroup{" +
                "groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                '}';
    }
}
