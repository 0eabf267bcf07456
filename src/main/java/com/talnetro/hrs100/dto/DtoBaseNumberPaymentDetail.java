/*
 * Returns the base-number payment record for one execution month: detail rows, one summary item,
 * the payment amount, and the deposit amount, description and type code.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityBaseNumberPaymentDetail;
import com.talnetro.hrs100.entity.EntityBaseNumberPaymentItDetail;

import java.util.List;

/**
 * 基数缴费记录
 */

public class DtoBaseNumberPaymentDetail  extends DtoResult<DtoBaseNumberPaymentDetail>{
    public List<EntityBaseNumberPaymentDetail> itemList;
    public EntityBaseNumberPaymentItDetail item;
    /**
     * A date kept as a plain string in whatever format the reply uses.
     */
    public String excuteDate;
    public double payment;
    /**
     * Held apart from payment; nothing here adds the two together.
     */
    public double deposit;
    public String depositDes;
    public int depositType;


    @Override
    public String toString() {
        return "DtoBaseNumberPaymentDetail{" +
                "itemList=" + itemList +
                ", item=" + item +
                ", excuteDate='" + excuteDate + '\'' +
                ", payment=" + payment +
                ", deposit=" + deposit +
                ", depositDes='" + depositDes + '\'' +
                ", depositType=" + depositType +
                '}';
    }
}
