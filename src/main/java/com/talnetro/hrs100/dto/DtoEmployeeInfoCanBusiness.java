/*
 * Wraps one EntityEmployeeInfoCanBusiness as item; the class only holds and prints it.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEmployeeInfoCanBusiness;

public class DtoEmployeeInfoCanBusiness extends DtoResult<DtoEmployeeInfoCanBusiness> {
    public EntityEmployeeInfoCanBusiness item;

    @Override
    public String toString() {
        return "DtoEmployeeInfoCanBusiness{" +
                "item=" + item +
                '}';
    }
}
