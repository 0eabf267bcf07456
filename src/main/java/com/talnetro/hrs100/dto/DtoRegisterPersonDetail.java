/*
 * Response model that holds one EntityRegisterPerson in item, next to the status and message
 * fields it inherits from DtoResult.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityRegisterPerson;

public class DtoRegisterPersonDetail extends DtoResult<DtoRegisterPersonDetail> {
    public EntityRegisterPerson item;

    @Override
    public String toString() {
        return "DtoRegisterPersonDetail{" +
                "item=" + item +
                '}';
    }
}
