/*
 * Holds question type entries with a long totalCount, like the question list reply; toString
 * prints both fields.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityQuestionTypeList;

import java.util.List;

public class DtoQuestionTypeList  extends DtoResult<DtoQuestionTypeList>  {
    public long totalCount;
    public List<EntityQuestionTypeList> itemList;


    @Override
    public String toString() {
        return "DtoQuestionTypeList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
