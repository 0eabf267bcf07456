/*
 * Returns a counted list of history messages, with totalCount as an int, extending DtoResult typed
 * with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityHistoryMessage;

import java.util.List;

public class DtoHistoryMessage extends DtoResult<DtoHistoryMessage> {
    public int totalCount;
    public List<EntityHistoryMessage> itemList;

    @Override
    public String toString() {
        return "DtoHistoryMessage{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
