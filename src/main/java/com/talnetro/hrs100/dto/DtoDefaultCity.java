/*
 * Wraps one default-city entity as item; toString prints it through the entity's own toString.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityDefaultCity;

public class DtoDefaultCity extends DtoResult<DtoDefaultCity>{
    public EntityDefaultCity item;//市

    @Override
    public String toString() {
        return "DtoDefaultCity{" +
                "item=" + item +
                '}';
    }
}
