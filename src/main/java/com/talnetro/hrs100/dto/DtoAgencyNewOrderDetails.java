/*
 * Returns one agency order together with its base-number payment detail rows, so the order header
 * and its lines come back in one reply.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityBaseNumberPaymentDetail;

import java.util.List;

public class DtoAgencyNewOrderDetails extends DtoResult<DtoAgencyNewOrderDetails>{
    public EntityAgencyOrder item;
    public List<EntityBaseNumberPaymentDetail> itemList;

    @Override
    public String toString() {
        return "DtoAgencyNewOrderDetails{" +
                "item=" + item +
                ", itemList=" + itemList +
                '}';
    }
}
