package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 有效订单查询的结果
 */
public class EntityValidOrder implements Serializable {
    /**
     * Greater than 0 when a valid order exists.
     */
    public int orderId;//订单ID

    @Override
    public String toString() {
        return "EntityValidOrder{" +
                "orderId=" + orderId +
                '}';
    }
}
