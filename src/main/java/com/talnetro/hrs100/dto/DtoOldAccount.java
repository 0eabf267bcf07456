/*
 * Wraps a single old account entry in item, which stays null until assigned.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityOldAccount;

public class DtoOldAccount extends DtoResult<DtoOldAccount> {
    public EntityOldAccount item;

    @Override
    public String toString() {
        return "DtoOldAccount{" +
                "item=" + item +
                '}';
    }
}
