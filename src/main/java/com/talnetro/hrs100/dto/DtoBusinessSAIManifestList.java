/*
 * Returns shareholder manifest entries with a total count; the count is a separate int, so it need
 * not equal itemList.size().
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityBusinessSAIManifest;

import java.util.List;

/**
 * 股东 -列表信息
 */
public class DtoBusinessSAIManifestList extends DtoResult<DtoBusinessSAIManifestList> {

    public int totalCount;
    public List<EntityBusinessSAIManifest> itemList;

    @Override
    public String toString() {
        return "DtoBusinessSAIManifestList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
