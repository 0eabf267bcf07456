/*
 * Response model that lists EntityTrusteeshipOrderList entries with a totalCount and a totalFee,
 * where totalFee is a double taken as given and not summed here from itemList.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityTrusteeshipOrderList;

import java.util.List;

/**
 *获取五险一金服务的费用(金额相关)
 */

public class DtoTrusteeshipOrderList extends DtoResult<DtoTrusteeshipOrderList> {
    public int totalCount;
    public double totalFee;
    public List<EntityTrusteeshipOrderList> itemList;

    @Override
    public String toString() {
        return "DtoTrusteeshipOrderList{" +
                "totalCount=" + totalCount +
                ", totalFee=" + totalFee +
                ", itemList=" + itemList +
                '}';
    }
}
