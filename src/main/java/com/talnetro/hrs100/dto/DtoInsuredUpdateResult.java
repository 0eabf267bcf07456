/*
 * Pairs an update count with a list of per-entry update results.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityInsuredUpdateResult;

import java.util.List;

public class DtoInsuredUpdateResult extends DtoResult<DtoInsuredUpdateResult> {
    public int totalCount;
    public List<EntityInsuredUpdateResult> itemList;

    /**
     * This is the only constructor, so the class has no no-argument constructor; itemList stays
     * null until assigned.
     */
    public DtoInsuredUpdateResult(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return "DtoInsuredUpdateResult{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
