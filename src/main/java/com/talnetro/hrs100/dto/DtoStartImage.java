/*
 * Response model that carries a list of EntityStartImage entries in itemList, with no count field,
 * plus the inherited status fields.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityStartImage;

import java.util.List;

public class DtoStartImage extends DtoResult<DtoStartImage> {

	public List<EntityStartImage> itemList;

    @Override
    public String toString() {
        return "DtoStartImage{" +
                "itemList=" + itemList +
                '}';
    }
}
