/*
 * Wraps a single EntityGetOrgInfo in item, adding it to the DtoResult base typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGetOrgInfo;

public class DtoGetBindOrgInfo extends DtoResult<DtoGetBindOrgInfo>{

    public EntityGetOrgInfo item;

    @Override
    public String toString() {
        return "DtoGetBindOrgInfo{" +
                "item=" + item +
                '}';
    }
}
