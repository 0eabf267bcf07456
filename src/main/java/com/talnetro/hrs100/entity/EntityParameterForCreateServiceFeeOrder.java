/*
 * Carries an int duration and a double service fee; neither is checked for sign or range, and both
 * default to 0.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityParameterForCreateServiceFeeOrder implements Serializable {
    public int duration;
    public double serviceFee;

    @Override
    public String toString() {
        return "EntityParameterForCreateServiceFeeOrder{" +
                "duration=" + duration +
                ", serviceFee=" + serviceFee +
                '}';
    }
}
