/*
 * Wraps a single EntityGeneralOrderCanCancel in item, adding it to the DtoResult base typed with
 * this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderCanCancel;

public class DtoGeneralOrderCanCancel extends DtoResult<DtoGeneralOrderCanCancel>{
    public EntityGeneralOrderCanCancel item;

    @Override
    public String toString() {
        return "DtoGeneralOrderCanCancel{" +
                "item=" + item +
                '}';
    }
}
