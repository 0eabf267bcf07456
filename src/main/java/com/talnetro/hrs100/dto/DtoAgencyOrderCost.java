/*
 * Holds one month's agency payment amount, service fee and detail rows; it has no toString
 * override, so it prints as a plain Object.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityAgencyOrderDetailsItem;

import java.util.List;

/**
 * 代缴明细
 */

public class DtoAgencyOrderCost extends DtoResult<DtoAgencyOrderCost>{

    public String excuteDate; //代缴月份
    public double payment; //缴费金额
    public double serverFees; //服务费
    public List<EntityAgencyOrderDetailsItem> itemList; //详细列表
}
