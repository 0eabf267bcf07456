/*
 * Wraps a list of city version entries; toString puts the whole list text inside single quotes, as
 * if it were a string field.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityCityVersion;

import java.util.List;

public class DtoCityVersion extends DtoResult<DtoCityVersion>{

    public List<EntityCityVersion> itemList;

    @Override
    public String toString() {
        return "DtoCityVersion{" +
                "itemList='" + itemList + '\'' +
                '}';
    }
}
