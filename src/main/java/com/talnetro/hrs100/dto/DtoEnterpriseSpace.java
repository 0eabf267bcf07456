/*
 * Pairs an enterprise space entity with counselor information, extending DtoResult typed with this
 * class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEnterpriseCounselorInfo;
import com.talnetro.hrs100.entity.EntityEnterpriseSpace;

public class DtoEnterpriseSpace extends DtoResult<DtoEnterpriseSpace> {
    public EntityEnterpriseSpace item;

    /**
     * Uses the same counselor entity type as sysmemberitem in DtoEnterpriseInfo.
     */
    public EntityEnterpriseCounselorInfo sysmemberitem;

    @Override
    public String toString() {
        return "DtoEnterpriseSpace{" +
                "item=" + item +
                ", sysmemberitem=" + sysmemberitem +
                '}';
    }
}
