/*
 * Returns a list of hot city entities with no count field, extending DtoResult typed with this
 * class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityCity;

import java.util.List;

public class DtoHotCity extends DtoResult<DtoHotCity> {
    public List<EntityCity> itemList;

    @Override
    public String toString() {
        return "DtoHotCity{" +
                "itemList=" + itemList +
                '}';
    }
}
