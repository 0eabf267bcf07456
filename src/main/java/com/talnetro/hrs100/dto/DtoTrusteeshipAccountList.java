/*
 * Response model for EntityTrusteeshipAccount entries in itemList, together with a totalCount held
 * apart from the list's own size.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityTrusteeshipAccount;

import java.util.List;

public class DtoTrusteeshipAccountList extends DtoResult<DtoTrusteeshipAccountList> {
    public int totalCount;
    public List<EntityTrusteeshipAccount> itemList;

    @Override
    public String toString() {
        return "DtoTrusteeshipAccountList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
