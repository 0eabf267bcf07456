/*
 * Holds six double ratios in individual and company pairs: a fixed value, a minimum and a maximum
 * for each side. The class enforces neither min <= fixed <= max nor any other bound, so a minimum
 * of 0.12 with a maximum of 0.08 is accepted unless callers check.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityRadio implements Serializable {
    public double individualFixedRatio;
    public double companyFixedRatio;
    public double individualMinRatio;
    public double companyMinRatio;
    public double individualMaxRatio;
    public double companyMaxRatio;

    @Override
    public String toString() {
        return "EntityRadio{" +
                "individualFixedRatio=" + individualFixedRatio +
                ", companyFixedRatio=" + companyFixedRatio +
                ", individualMinRatio=" + individualMinRatio +
                ", companyMinRatio=" + companyMinRatio +
                ", individualMaxRatio=" + individualMaxRatio +
                ", companyMaxRatio=" + companyMaxRatio +
                '}';
    }
}
