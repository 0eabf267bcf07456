/*
 * Holds a list of question entries with a long count, so a total beyond the int range still fits.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityQuestionList;

import java.util.List;

public class DtoQuestionList  extends DtoResult<DtoQuestionList> {
    public long totalCount; //总条数
    public List<EntityQuestionList> itemList;

    @Override
    public String toString() {
        return "DtoQuestionList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
