/*
 * Pairs a version number with a change string; toString quotes the string and prints the version
 * as a bare integer.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityCityVersion implements Serializable {
    public String changeString;
    public int version;

    @Override
    public String toString() {
        return "EntityCityVersion{" +
                "changeString='" + changeString + '\'' +
                ", version=" + version +
                '}';
    }
}
