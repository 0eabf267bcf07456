/*
 * Holds only an order status string; the values it may take are not defined in this class.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳 取消订单所需
 *
 */
public class EntityGeneralOrderCanCancel implements Serializable {

    /**
     * 订单状态status
     */
    public String status;

    @Override
    public String toString() {
        // The status prints quoted, and a null status shows as 'null'.
        return "EntityGeneralOrderCanCancel{" +
                "status='" + status + '\'' +
                '}';
    }
}
