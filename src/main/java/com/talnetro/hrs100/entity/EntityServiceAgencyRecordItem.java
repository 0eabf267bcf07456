/*
 * Holds one billing record: date, billing id, target city and province names, base number and
 * amount as strings, plus its detail items.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.List;

public class EntityServiceAgencyRecordItem implements Serializable {
    public String bilingDate;
    public int bilingId;
    public String toCityName;
    public String toProvinceName;
    public String baseNumber;
    public String paymentAmount;
    /**
     * bilingInfo has no initializer, so it is null until assigned, unlike the lists in
     * EntityPaymentDetail, and toString then prints null.
     */
    public List<EntityAgencyOrderDetailsItem> bilingInfo;

    @Override
    public String toString() {
        return "EntityServiceAgencyRecordItem{" +
                "bilingDate='" + bilingDate + '\'' +
                ", bilingId=" + bilingId +
                ", toCityName='" + toCityName + '\'' +
                ", toProvinceName='" + toProvinceName + '\'' +
                ", baseNumber='" + baseNumber + '\'' +
                ", paymentAmount='" + paymentAmount + '\'' +
                ", bilingInfo=" + bilingInfo +
                '}';
    }
}
