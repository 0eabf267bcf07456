/*
 * Response model that lists EntityUserFiles entries in itemList, together with a separately stored
 * totalCount that stays 0 until assigned.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityUserFiles;

import java.util.List;

public class DtoUserFiles extends DtoResult<DtoUserFiles> {
    public int totalCount;
    public List<EntityUserFiles> itemList;

    @Override
    public String toString() {
        return "DtoUserFiles{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
