/*
 * Wraps the single service-period entity returned when a service period is created; item is null
 * until something assigns it.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityCreateServicePeriod;

public class DtoCreateServicePeriod extends DtoResult<DtoCreateServicePeriod> {
    public EntityCreateServicePeriod item;

    @Override
    public String toString() {
        return "DtoCreateServicePeriod{" +
                "item=" + item +
                '}';
    }
}
