/*
 * Holds a province's int id, its name and an int enable value; toString prints only Id and name.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityProvince implements Serializable {
    private static final long serialVersionUID = 1L;
    public int enable;
    public int Id;
    public String name;

    @Override
    public String toString() {
        return "EntityProvince [Id=" + Id + ", name=" + name + "]";
    }
}
