/*
 * Holds a group's id and display name.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 组信息
 *
 */
public class EntityServiceGroup implements Serializable{
    public String id; //组id，添加修改时使用
    public String name; //组名称

    @Override
    public String toString() {
        return "EntityServiceGroup{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
