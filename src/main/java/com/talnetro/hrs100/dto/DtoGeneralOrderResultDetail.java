/*
 * Wraps a single general order result detail entity in item, adding it to the DtoResult base typed
 * with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderResultDetail;

public class DtoGeneralOrderResultDetail extends DtoResult<DtoGeneralOrderResultDetail>{
    public EntityGeneralOrderResultDetail item;

    @Override
    public String toString() {
        return "DtoGeneralOrderResultDetail{" +
                "item=" + item +
                '}';
    }
}
