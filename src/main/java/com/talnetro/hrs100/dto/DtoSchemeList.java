/*
 * Response model that carries a list of EntityScheme items in itemList, with no count field, plus
 * the inherited DtoResult status fields.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityScheme;

import java.util.List;

public class DtoSchemeList extends DtoResult<DtoSchemeList>{
    public List<EntityScheme> itemList;

    @Override
    public String toString() {
        return "DtoSchemeList{" +
                "itemList=" + itemList +
                '}';
    }
}
