/*
 * Holds an enterprise business manifest summary: a person count, three money figures and the list
 * of manifest entries, extending DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEnterpriseBusinessManifest;

import java.util.List;

public class DtoEnterpriseBusinessManifestList extends DtoResult<DtoEnterpriseBusinessManifestList>{

    public int person;
    /**
     * Money amounts are doubles, so they are subject to binary floating-point rounding.
     */
    public double collectionMoney;
    public double balance;
    public double agentMoney;

    public List<EntityEnterpriseBusinessManifest> itemList;

    @Override
    public String toString() {
        return "DtoEnterpriseBusinessManifestList{" +
                ", person=" + person +
                ", collectionMoney=" + collectionMoney +
                ", balance=" + balance +
                ", agentMoney=" + agentMoney +
                ", itemList=" + itemList +
                '}';
    }

}
