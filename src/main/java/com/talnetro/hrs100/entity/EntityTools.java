/*
 * Pairs a display name with an int drawable id for one tool entry.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 工具类实体
 */

public class EntityTools implements Serializable {
    public int drawableId;
    public String name;

    public EntityTools() {
    }

    /**
     * Takes the name first and the drawable id second, the reverse of the field order.
     */
    public EntityTools(String name, int drawableId) {
        this.drawableId = drawableId;
        this.name = name;
    }

    @Override
    public String toString() {
        return "EntityTools{" +
                "drawableId=" + drawableId +
                ", name='" + name + '\'' +
                '}';
    }
}
