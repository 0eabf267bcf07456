/*
 * Returns a list of general order messages, with the total count held as a String rather than a
 * number, extending DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityGeneralOrderMessageList;

import java.util.List;

public class DtoGeneralOrderMessageList extends DtoResult<DtoGeneralOrderMessageList>{

    public String totalCount;
    public List<EntityGeneralOrderMessageList> itemList;

    @Override
    public String toString() {
        return "DtoGeneralOrderMessageList{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }

}
