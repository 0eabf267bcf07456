/*
 * Records one miscellaneous fee entry with an order id, a business code and its name, a deal type,
 * a description, a date, a person and two amounts.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityOtherFee implements Serializable {
    public String orderId;
    public String bizCode;
    public String bizCodeName;
    public int dealType;
    public String description;
    public String createDate;
    public String person;
    /**
     * fee and serviceFee are separate doubles that this class never adds, so any total is the
     * caller's job; doubles also round, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double fee;
    public double serviceFee;

    @Override
    public String toString() {
        return "EntityOtherFee{" +
                "orderId='" + orderId + '\'' +
                ", bizCode='" + bizCode + '\'' +
                ", bizCodeName='" + bizCodeName + '\'' +
                ", dealType=" + dealType +
                ", description='" + description + '\'' +
                ", createDate='" + createDate + '\'' +
                ", person='" + person + '\'' +
                ", fee=" + fee +
                ", serviceFee=" + serviceFee +
                '}';
    }
}
