/*
 * Response model that wraps one EntityTrusteeshipAccountDetail in item, and like the other
 * DtoResult subclasses it passes itself as the type argument T.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityTrusteeshipAccountDetail;

public class DtoTrusteeshipAccountDetailDetail extends DtoResult<DtoTrusteeshipAccountDetailDetail> {
    public EntityTrusteeshipAccountDetail item;

    @Override
    public String toString() {
        return "DtoTrusteeshipAccountDetailDetail{" +
                "item=" + item +
                '}';
    }
}
