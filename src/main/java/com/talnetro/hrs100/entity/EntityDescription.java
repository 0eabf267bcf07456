/*
 * Pairs a named description text with the flag isNees; toString prints all three fields and quotes
 * the strings.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityDescription implements Serializable {
    public String descName;
    public boolean isNees;
    public String description;

    @Override
    public String toString() {
        return "EntityDescription{" +
                "descName='" + descName + '\'' +
                ", isNees=" + isNees +
                ", description='" + description + '\'' +
                '}';
    }
}
