/*
 * Holds a counted list of message entries; toString prints totalCount and then itemList, with an
 * unset list shown as null.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityMessage;

import java.util.List;

public class DtoMessage extends DtoResult<DtoMessage> {
    public int totalCount;
    public List<EntityMessage> itemList;

    @Override
    public String toString() {
        return "DtoMessage{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
