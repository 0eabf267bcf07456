/*
 * Serializable range with minNumber and maxNumber as doubles; nothing checks that the minimum does
 * not exceed the maximum.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityBaseNum implements Serializable {
    public double maxNumber; // 区间
    public double minNumber;

    @Override
    public String toString() {
        return "EntityBaseNum{" +
                "minNumber='" + minNumber + '\'' +
                ", maxNumber='" + maxNumber + '\'' +
                '}';
    }
}
