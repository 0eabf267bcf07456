/*
 * Holds a single payment amount as a serializable value, and toString prints that one field.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityBaseNumberPaymentItDetail implements Serializable {
    public double payment;// 支付工资

    @Override
    public String toString() {
        return "EntityBaseNumberPaymentItDetail{" +
                "payment=" + payment +
                '}';
    }
}
