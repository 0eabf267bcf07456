/*
 * Holds maximum and minimum values for the si and af groups and a single base value for the it
 * group, all as doubles.
 */
package com.talnetro.hrs100.dto;

public class DtoQueryBaseNumber extends DtoResult<DtoQueryBaseNumber> {
    public double si_MaxSecurityNumber;
    public double si_MinSecurityNumber;
    public double af_MaxSecurityNumber;
    public double af_MinSecurityNumber;
    public double it_BaseSecurityNumber;

    /**
     * toString wraps each double in single quotes, so a value of 3000 prints as
     * si_MaxSecurityNumber='3000.0'.
     */
    @Override
    public String toString() {
        return "DtoQueryBaseNumber{" +
                "si_MaxSecurityNumber='" + si_MaxSecurityNumber + '\'' +
                ", si_MinSecurityNumber='" + si_MinSecurityNumber + '\'' +
                ", af_MaxSecurityNumber='" + af_MaxSecurityNumber + '\'' +
                ", af_MinSecurityNumber='" + af_MinSecurityNumber + '\'' +
                ", it_BaseSecurityNumber='" + it_BaseSecurityNumber + '\'' +
                '}';
    }
}
