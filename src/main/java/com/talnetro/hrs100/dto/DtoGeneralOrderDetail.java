/*
 * Wraps a single general order detail entity in item, adding it to the DtoResult base typed with
 * this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderDetail;

public class DtoGeneralOrderDetail extends DtoResult<DtoGeneralOrderDetail>{
    public EntityGeneralOrderDetail item;

    @Override
    public String toString() {
        return "DtoGeneralOrderDetail{" +
                "item=" + item +
                '}';
    }
}
