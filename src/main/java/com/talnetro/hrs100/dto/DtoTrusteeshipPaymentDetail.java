/*
 * Response model that carries a bizType string and a list of EntityTrusteeshipPaymentDetail
 * entries, alongside the errcode and errmsg it inherits from DtoResult.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentDetail;

import java.util.List;

public class DtoTrusteeshipPaymentDetail extends DtoResult<DtoTrusteeshipPaymentDetail> {
    public String bizType;
    public List<EntityTrusteeshipPaymentDetail> itemList;

    @Override
    public String toString() {
        return "DtoTrusteeshipPaymentDetail{" +
                "bizType='" + bizType + '\'' +
                ", itemList=" + itemList +
                '}';
    }
}
