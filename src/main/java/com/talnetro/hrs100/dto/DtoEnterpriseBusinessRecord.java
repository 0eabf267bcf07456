/*
 * Summarizes an enterprise's business record: a count, a total payment, a month count and the
 * agency orders behind them, extending DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityAgencyOrder;

import java.util.List;

public class DtoEnterpriseBusinessRecord extends DtoResult<DtoEnterpriseBusinessRecord> {

    public int totalCount;
    public double totalPayment;
    public int totalMonth;
    /**
     * The list is named orderlist rather than itemList as in the sibling results, so code that
     * reads it by name must use this spelling.
     */
    public List<EntityAgencyOrder> orderlist;

    @Override
    public String toString() {
        return "DtoEnterpriseBusinessRecord{" +
                "totalCount=" + totalCount +
                ", totalPayment=" + totalPayment +
                ", totalMonth=" + totalMonth +
                ", orderlist=" + orderlist +
                '}';
    }
}
