/*
 * Summarises one organisation by an id, three name strings and two integer codes, and toString
 * prints them in declaration order.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityMyManageEnterprise implements Serializable {
    public int orgID;
    public String companyName;
    public String shorterName;
    public String name;
    /**
     * currentStates and accountGrade are plain ints with no allowed range defined here; unset,
     * they read 0.
     */
    public int currentStates;
    public int accountGrade;

    @Override
    public String toString() {
        return "EntityMyManageEnterprise{" +
                "orgID=" + orgID +
                ", companyName='" + companyName + '\'' +
                ", shorterName='" + shorterName + '\'' +
                ", name='" + name + '\'' +
                ", currentStates=" + currentStates +
                ", accountGrade=" + accountGrade +
                '}';
    }
}
