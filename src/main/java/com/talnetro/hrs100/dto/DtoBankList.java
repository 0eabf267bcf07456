/*
 * Pairs a total count with a list of bank entries; like DtoActivityBankList, it does not extend
 * DtoResult.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityBank;

import java.util.List;

public class DtoBankList {

    public  int totalCount;
    public List<EntityBank> itemList;

    @Override
    public String toString() {
        return "DtoBankList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
