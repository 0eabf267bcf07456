/*
 * Wraps a single deposit entity as item and has no other fields.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityDeposit;

public class DtoDeposit extends DtoResult<DtoDeposit>{
    public EntityDeposit item;

    @Override
    public String toString() {
        return "DtoDeposit{" +
                "item=" + item +
                '}';
    }
}
