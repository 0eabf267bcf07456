/*
 * Response model for a list of EntityTrusteeshipPaymentScheme entries, with a totalCount that is
 * kept as its own field and not derived from itemList.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityTrusteeshipPaymentScheme;

import java.util.List;

public class DtoTrusteeshipPaymentSchemeList extends DtoResult<DtoTrusteeshipPaymentSchemeList> {
	public int totalCount;
	public List<EntityTrusteeshipPaymentScheme> itemList;

    @Override
    public String toString() {
        return "DtoTrusteeshipPaymentSchemeList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
