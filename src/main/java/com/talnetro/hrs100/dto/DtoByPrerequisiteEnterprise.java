/*
 * Pairs totalCount with a list of EntityByPrerequisiteEnterprise entries; the class name is
 * singular but the payload is a list, and toString prints both fields.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityByPrerequisiteEnterprise;

import java.util.List;

public class DtoByPrerequisiteEnterprise extends DtoResult<DtoByPrerequisiteEnterprise> {
    public int  totalCount;
    public List<EntityByPrerequisiteEnterprise> itemList;

    @Override
    public String toString() {
        return "DtoByPrerequisiteEnterprise{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                '}';
    }
}
