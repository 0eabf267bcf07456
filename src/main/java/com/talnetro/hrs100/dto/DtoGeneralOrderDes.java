/*
 * Wraps a single EntityGeneralOrderDes in item, adding it to the DtoResult base typed with this
 * class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderDes;

public class DtoGeneralOrderDes extends DtoResult<DtoGeneralOrderDes>{
    public EntityGeneralOrderDes item;

    @Override
    public String toString() {
        return "DtoGeneralOrderDes{" +
                "item=" + item +
                '}';
    }
}
