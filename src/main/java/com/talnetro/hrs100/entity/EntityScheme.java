/*
 * Holds a scheme's int id, its name and a default flag; nothing here ensures that only one scheme
 * in a list is marked default.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityScheme implements Serializable {

    public int schemeId;
    public String schemeName;
    public boolean isDefault;

    @Override
    public String toString() {
        return "EntityScheme{" +
                "schemeId=" + schemeId +
                ", schemeName='" + schemeName + '\'' +
                ", isDefault=" + isDefault +
                '}';
    }
}
