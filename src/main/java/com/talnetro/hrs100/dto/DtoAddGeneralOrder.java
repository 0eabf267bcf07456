/*
 * Wraps the single general order returned after adding one; item stays null until something
 * assigns it.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrder;

public class DtoAddGeneralOrder extends DtoResult<DtoAddGeneralOrder> {
    public EntityGeneralOrder item;

    @Override
    public String toString() {
        return "DtoAddGeneralOrder{" +
                "item=" + item +
                '}';
    }
}
