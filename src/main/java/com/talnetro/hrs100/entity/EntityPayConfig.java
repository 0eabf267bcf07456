/*
 * Holds one fee setting as a code, a subject and a double ratio, with capitalised public field
 * names used exactly as written.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityPayConfig implements Serializable {
    public String FeeCode;
    public String FeeSubject;
    public double FeeRatio;

    @Override
    public String toString() {
        return "EntityPayConfig{" +
                "FeeCode='" + FeeCode + '\'' +
                ", FeeSubject='" + FeeSubject + '\'' +
                ", FeeRatio=" + FeeRatio +
                '}';
    }
}
