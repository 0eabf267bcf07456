/*
 * Carries year, month and an end date as three strings, so no range or format is enforced, and
 * toString prints them as they were passed in.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityMonth implements Serializable {
    public String year;
    public String month;
    public String endDate;

    @Override
    public String toString() {
        return "EntityMonth{" +
                "year=" + year +
                ", month=" + month +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
