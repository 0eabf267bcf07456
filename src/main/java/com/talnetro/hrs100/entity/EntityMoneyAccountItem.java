/*
 * Holds one money-account record as ten public, mutable fields with no validation, and toString
 * renders all ten for logging. Unset numbers read as 0 or 0.0, and unset strings are null, which
 * toString prints as the word null.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityMoneyAccountItem implements Serializable {
    public int accountRecordId;
    public String payByName;
    public int accountType;
    public String accountTypeName;
    public int accountCode;
    public String accountCodeName;
    public String changeDate;
    /**
     * Doubles print through Double.toString, so a payment of 12345678.0 shows as 1.2345678E7 in
     * the log text.
     */
    public double payment;
    public double currentBalance;
    public String paymentDesc;

    @Override
    public String toString() {
        return "EntityMoneyAccountItem{" +
                "accountRecordId=" + accountRecordId +
                ", payByName='" + payByName + '\'' +
                ", accountType=" + accountType +
                ", accountTypeName='" + accountTypeName + '\'' +
                ", accountCode=" + accountCode +
                ", accountCodeName='" + accountCodeName + '\'' +
                ", changeDate='" + changeDate + '\'' +
                ", payment=" + payment +
                ", currentBalance=" + currentBalance +
                ", paymentDesc='" + paymentDesc + '\'' +
                '}';
    }
}
