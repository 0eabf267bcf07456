/*
 * Returns one agency order with its detail rows, plus payment and service-fee totals as doubles.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityAgencyOrder;
import com.talnetro.hrs100.entity.EntityAgencyOrderDetailsItem;

import java.util.List;

/**
 * 代缴信息xiangqing
 */
public class DtoAgencyOrderDetails extends DtoResult<DtoAgencyOrderDetails> {

    public EntityAgencyOrder item;
    public List<EntityAgencyOrderDetailsItem> itemList;
    public double payment; //缴费金额
    public double serverFees; //服务费

    /**
     * Prints item and itemList only; payment and serverFees do not appear in the text.
     */
    @Override
    public String toString() {
        return "DtoAgencyOrderDetails{" +
                "item=" + item +
                ", itemList=" + itemList +
                '}';
    }
}
