package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityBaseNumberPaymentItDetail;

/**
 * 缴费详情
 */

public class DtoBaseNumberPaymentItDetail extends DtoResult<DtoBaseNumberPaymentItDetail>{

    /**
     * In the listing below, each payment base of item is paired with its rate. The local and
     * national salary bases stand alone.
     */
    public EntityBaseNumberPaymentItDetail item;

    //缴费：localSalaryBase
    //localPensionPaymentBase  AND  localPensionPaymentRadio
    //localHealthPaymentBase  AND localHealthPaymentRadio
    //unemployedPaymentBase   AND unemployedPaymentRadio
    //workSafetyPaymentBase  AND unemployedPaymentRadio
    //bigPaymentBase  AND  bigPaymentRadio
    //nationalSalaryBase
    //nationalTaxPaymentBase  AND nationTaxPaymentRadio

    @Override
    public String toString() {
        return "DtoBaseNumberPaymentItDetail{" +
                "item=" + item +
                '}';
    }
}
