/*
 * Response model for a list of EntityServiceFeeManifest entries, plus a totalCount that is held
 * apart from the list's own size.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityServiceFeeManifest;

import java.util.List;

public class DtoServiceFeeManifestList extends DtoResult<DtoServiceFeeManifestList> {

    public int totalCount;
    public List<EntityServiceFeeManifest> itemList;

    @Override
    public String toString() {
        return "DtoServiceFeeManifestList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
