/*
 * Wraps only the id string of a submitted order.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用网页跳 订单提交
 *
 */
public class EntityGeneralOrder implements Serializable {

    /**
     * orderID
     */
    public String id;

    @Override
    public String toString() {
        // The id prints quoted, so a null id shows as 'null'.
        return "EntityGeneralOrder{" +
                "id='" + id + '\'' +
                '}';
    }
}
