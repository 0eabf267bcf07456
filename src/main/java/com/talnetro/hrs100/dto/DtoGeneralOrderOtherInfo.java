/*
 * Wraps a single EntityGeneralMessageInfo in item, adding it to the DtoResult base typed with this
 * class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralMessageInfo;

public class DtoGeneralOrderOtherInfo extends DtoResult<DtoGeneralOrderOtherInfo>{
    public EntityGeneralMessageInfo item;

    @Override
    public String toString() {
        return "DtoGeneralOrderOtherInfo{" +
                "item=" + item +
                '}';
    }
}
