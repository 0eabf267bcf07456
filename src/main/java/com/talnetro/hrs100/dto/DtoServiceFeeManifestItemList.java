/*
 * Response model that holds two independent lists, user entries in itemList and other entries in
 * otherItemList, each with its own count field.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityServiceFeeOtherInfo;
import com.talnetro.hrs100.entity.EntityServiceFeeUserInfo;

import java.util.List;

public class DtoServiceFeeManifestItemList extends DtoResult<DtoServiceFeeManifestItemList>{
    public int totalCount;
    /**
     * This counts otherItemList, not itemList, and the two totals are stored separately.
     */
    public int otherTotalCount;
    public List<EntityServiceFeeUserInfo> itemList;
    public List<EntityServiceFeeOtherInfo> otherItemList;

    @Override
    public String toString() {
        return "DtoServiceFeeManifestItemList{" +
                "totalCount=" + totalCount +
                ", otherTotalCount=" + otherTotalCount +
                ", itemList=" + itemList +
                ", otherItemList=" + otherItemList +
                '}';
    }
}
