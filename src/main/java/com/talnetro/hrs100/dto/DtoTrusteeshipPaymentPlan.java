/*
 * Response model that wraps one EntityTrusteeshipPaymentPlan in item, next to the status fields it
 * inherits from DtoResult.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentPlan;

public class DtoTrusteeshipPaymentPlan extends DtoResult<DtoTrusteeshipPaymentPlan> {
	public EntityTrusteeshipPaymentPlan item;

    @Override
    public String toString() {
        return "DtoTrusteeshipPaymentPlan{" +
                "item=" + item +
                '}';
    }
}
