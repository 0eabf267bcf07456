/*
 * Pairs a numeric account type with its display name; it can be built with the empty constructor
 * plus field assignment, or with the two-argument constructor.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityMoneyAccountType implements Serializable {
    public int accountType;
    public String accountTypeName;

    public EntityMoneyAccountType() {
    }

    /**
     * Stores both values exactly as given, with no range or null check.
     */
    public EntityMoneyAccountType(int accountType, String accountTypeName) {
        this.accountType = accountType;
        this.accountTypeName = accountTypeName;
    }

    @Override
    public String toString() {
        return "EntityMoneyAccountType{" +
                "accountType=" + accountType +
                ", accountTypeName='" + accountTypeName + '\'' +
                '}';
    }
}
