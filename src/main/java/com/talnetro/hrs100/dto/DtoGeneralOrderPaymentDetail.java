/*
 * Wraps a single general order payment detail entity in item, adding it to the DtoResult base
 * typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderPaymentDetail;

public class DtoGeneralOrderPaymentDetail extends DtoResult<DtoGeneralOrderPaymentDetail>{
    public EntityGeneralOrderPaymentDetail item;

    @Override
    public String toString() {
        return "DtoGeneralOrderPaymentDetail{" +
                "item=" + item +
                '}';
    }
}
