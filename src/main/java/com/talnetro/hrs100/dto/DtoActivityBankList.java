/*
 * Pairs a total count with a list of activity bank entries; unlike most reply classes here, it
 * does not extend DtoResult.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityActivityBank;

import java.util.List;

public class DtoActivityBankList  {

    public int totalCount;
    public List<EntityActivityBank> itemList;

    @Override
    public String toString() {
        return "DtoActivityBankList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
