/*
 * Holds only a list of money account type entries, with no count field; toString prints that list
 * alone.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityMoneyAccountType;

import java.util.List;

public class DtoMoneyAccountType extends DtoResult<DtoMoneyAccountType> {
    public List<EntityMoneyAccountType> itemList;

    @Override
    public String toString() {
        return "DtoMoneyAccountType{" +
                "itemList=" + itemList +
                '}';
    }
}
