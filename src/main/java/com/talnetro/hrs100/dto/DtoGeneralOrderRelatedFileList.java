/*
 * Returns a list of files related to a general order, with the total count as a String, extending
 * DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderRelatedFileList;

import java.util.List;

public class DtoGeneralOrderRelatedFileList extends DtoResult<DtoGeneralOrderRelatedFileList>{

    public String totalCount;
    public List<EntityGeneralOrderRelatedFileList> itemList;

    @Override
    public String toString() {
        return "DtoGeneralOrderRelatedFileList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
