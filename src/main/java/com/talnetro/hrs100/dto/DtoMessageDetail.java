/*
 * Wraps a single message entry, the same entry type that the message list reply uses.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityMessage;

public class DtoMessageDetail extends DtoResult<DtoMessageDetail> {
    public EntityMessage item;

    @Override
    public String toString() {
        return "DtoMessageDetail{" +
                "item=" + item +
                '}';
    }
}
