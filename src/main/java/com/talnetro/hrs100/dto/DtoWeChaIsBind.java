/*
 * Response model that carries a usermemberId as a long and one EntityWeChaIsBind in item, beside
 * the inherited DtoResult fields.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityWeChaIsBind;

/**
 * 判断微信是否绑定
 */

public class DtoWeChaIsBind extends DtoResult<DtoWeChaIsBind> {
    public long usermemberId;
    public EntityWeChaIsBind item;

    @Override
    public String toString() {
        return "DtoWeChaIsBind{" +
                "item=" + item+
                "'usermemberId=" + usermemberId +
                '}';
    }
}
