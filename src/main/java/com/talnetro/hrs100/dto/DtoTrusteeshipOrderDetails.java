/*
 * Response model that pairs one EntityTrusteeshipOrder in item with a list of
 * EntityAgencyOrderDetailsItem entries in itemList, and its toString shows only these two fields,
 * not the inherited status.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityAgencyOrderDetailsItem;
import com.talnetro.hrs100.entity.EntityTrusteeshipOrder;

import java.util.List;

/**
 * 获取信托订单详细信息
 */

public class DtoTrusteeshipOrderDetails extends DtoResult<DtoTrusteeshipOrderDetails> {
    public EntityTrusteeshipOrder item;
    public List<EntityAgencyOrderDetailsItem> itemList;

    @Override
    public String toString() {
        return "DtoTrusteeshipOrderDetails{" +
                "item=" + item +
                ", itemList=" + itemList +
                '}';
    }
}
