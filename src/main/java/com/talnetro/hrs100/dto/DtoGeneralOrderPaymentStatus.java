/*
 * Wraps a single general order payment status entity in item, adding it to the DtoResult base
 * typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderPaymentStatus;

public class DtoGeneralOrderPaymentStatus extends DtoResult<DtoGeneralOrderPaymentStatus>{
    public EntityGeneralOrderPaymentStatus item;

    @Override
    public String toString() {
        return "DtoGeneralOrderPaymentStatus{" +
                "item=" + item +
                '}';
    }
}
