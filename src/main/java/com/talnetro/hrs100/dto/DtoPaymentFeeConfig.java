/*
 * Holds only a list of payment fee config entries, with no count; toString prints that list alone.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityPaymentFeeConfig;

import java.util.List;

public class DtoPaymentFeeConfig extends DtoResult<DtoPaymentFeeConfig> {
    public List<EntityPaymentFeeConfig> itemList;

    @Override
    public String toString() {
        return "DtoPaymentFeeConfig{" +
                "itemList=" + itemList +
                '}';
    }
}
