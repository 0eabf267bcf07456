/*
 * Response model that holds one EntityServiceFeeOrderDetail in item, next to the status and
 * message fields it inherits from DtoResult.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityServiceFeeOrderDetail;

public class DtoServiceFeeOrderDetail extends DtoResult<DtoServiceFeeOrderDetail>{
    public EntityServiceFeeOrderDetail item;

    @Override
    public String toString() {
        return "DtoServiceFeeOrderDetail{" +
                "item=" + item +
                '}';
    }
}
