/*
 * Carries parameters for creating a service fee order: a begin date kept as a String and a list of
 * parameter entries.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityParameterForCreateServiceFeeOrder;

import java.util.List;

public class DtoParameterForCreateServiceFeeOrder extends DtoResult<DtoParameterForCreateServiceFeeOrder> {
    public String beginDate;
    public List<EntityParameterForCreateServiceFeeOrder> itemList;

    @Override
    public String toString() {
        return "DtoParameterForCreateServiceFeeOrder{" +
                "beginDate='" + beginDate + '\'' +
                ", itemList=" + itemList +
                '}';
    }
}
