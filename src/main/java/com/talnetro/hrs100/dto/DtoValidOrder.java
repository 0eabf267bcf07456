/*
 * Response model that wraps one EntityValidOrder in item, beside the status fields it inherits
 * from DtoResult.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityValidOrder;

/**
 *判断我的票据订单是否注销
 */
public class DtoValidOrder extends DtoResult<DtoValidOrder> {
    public EntityValidOrder item;

    @Override
    public String toString() {
        return "DtoValidOrder{" +
                ", item=" + item +
                '}';
    }
}
