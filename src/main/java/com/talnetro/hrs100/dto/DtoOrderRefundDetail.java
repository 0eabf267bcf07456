/*
 * Holds one refund detail in item together with a list of refund detail items; toString prints the
 * list before the single item.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityRefundDetail;
import com.talnetro.hrs100.entity.EntityRefundDetailItem;

import java.util.List;

public class DtoOrderRefundDetail extends DtoResult<DtoOrderRefundDetail> {
    public  List<EntityRefundDetailItem>  itemList;
    public EntityRefundDetail item;
    @Override
    public String toString() {
        return "DtoOrderRefundDetail{" +
                "itemList=" + itemList +
                ", item=" + item +
                '}';
    }
}
