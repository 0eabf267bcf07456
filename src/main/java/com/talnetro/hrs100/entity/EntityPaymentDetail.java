/*
 * Describes one insured person's payment: name, ID card, time, city, base number and amount as
 * strings, a billing id, and two lists of detail items. Both lists start empty rather than null,
 * so callers can add to them or iterate without a null check unless something assigns null.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EntityPaymentDetail implements Serializable {

    public String insureName;
    public String insureIdCard;
	public String paymentTime;
    public String paymentCity;
	public String paymentBaseNumber;
	public String paymentMoney;
    public int bilingId;
    public List<EntityAgencyOrderDetailsItem> itemList = new ArrayList<>();

    public List<EntityBaseNumberPaymentDetail> entityBaseNumberPaymentDetailList = new ArrayList<>();

    /**
     * toString leaves out bilingId and entityBaseNumberPaymentDetailList.
     */
    @Override
    public String toString() {
        return "EntityPaymentDetail{" +
                "insureName='" + insureName + '\'' +
                ", insureIdCard='" + insureIdCard + '\'' +
                ", paymentTime='" + paymentTime + '\'' +
                ", paymentCity='" + paymentCity + '\'' +
                ", paymentBaseNumber='" + paymentBaseNumber + '\'' +
                ", paymentMoney='" + paymentMoney + '\'' +
                ", itemList=" + itemList +
                '}';
    }
}
