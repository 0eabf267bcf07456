/*
 * Serializable summary of one business category in an order list: logo, title, code, count and a
 * parent id held as a string.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityAllOrders implements Serializable {

    public String logoUrl;

    public String businessTitle;

    public String bizCode;

    /**
     * An int that reads 0 when the value is never set.
     */
    public int businessCount;

    public String parentId;


    @Override
    public String toString() {
        return "EntityAllOrders{" +
                "logoUrl='" + logoUrl + '\'' +
                ", businessTitle='" + businessTitle + '\'' +
                ", bizCode=" + bizCode +
                ", businessCount=" + businessCount +
                ", parentId='" + parentId + '\'' +
                '}';
    }
}
