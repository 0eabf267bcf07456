/*
 * Holds one payment city offered by a bill as an id and name pair. Instances can go through Java
 * serialization, and toString only formats the two fields.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 账单中的缴费城市
 */
public class EntityPayCity implements Serializable {
    /**
     * 0 stands for all cities.
     */
    public int cityId;//城市ID
    public String cityName;//城市名称

    /**
     * Stores both values unchanged, with no check on the id or the name.
     */
    public EntityPayCity(int cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    /**
     * Leaves cityId at 0 and cityName null, the Java defaults.
     */
    public EntityPayCity() {
    }

    @Override
    public String toString() {
        return "EntityPayCity{" +
                "cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
