/*
 * Gathers an organisation's detailed profile (names, address, contact data, status codes, counters
 * and two money amounts) in public fields that nothing checks. toString prints every field but
 * labels onwerName under the key ownerName, so log searches need that key while code uses the
 * field name.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityMyManageEnterpriseDetail implements Serializable {
    public String orgFullName;
    public String orgShortName;
    public String companyAddress;
    public String contactPerson;
    public String contactTel;
    public String email;
    public String onwerName;
    public int currentStates;
    public int uthStatus;
    public int waitmsgcount;
    /**
     * planCount is a String, unlike the int counters around it, so any numeric use needs parsing
     * by the caller.
     */
    public String planCount;
    public double currorcextMoney;
    public double balance;
    public int accountGrade;

    @Override
    public String toString() {
        return "EntityMyManageEnterpriseDetail{" +
                "orgFullName='" + orgFullName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", companyAddress='" + companyAddress + '\'' +
                ", contactPerson='" + contactPerson + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", email='" + email + '\'' +
                ", ownerName='" + onwerName + '\'' +
                ", currentStates=" + currentStates +
                ", uthStatus=" + uthStatus +
                ", waitmsgcount=" + waitmsgcount +
                ", planCount='" + planCount + '\'' +
                ", currorcextMoney=" + currorcextMoney +
                ", balance=" + balance +
                ", accountGrade=" + accountGrade +
                '}';
    }
}
