/*
 * Pairs an enterprise service record, orderitem, with counselor information, sysmemberitem, each
 * as a nested entity on top of DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEnterpriseCounselorInfo;
import com.talnetro.hrs100.entity.EntityEnterpriseServiceRecord;

public class DtoEnterpriseInfo extends DtoResult<DtoEnterpriseInfo> {
    public EntityEnterpriseServiceRecord orderitem;
    public EntityEnterpriseCounselorInfo sysmemberitem;

    @Override
    public String toString() {
        return "DtoEnterpriseInfo{" +
                "orderitem=" + orderitem +
                ", sysmemberitem=" + sysmemberitem +
                '}';
    }
}
