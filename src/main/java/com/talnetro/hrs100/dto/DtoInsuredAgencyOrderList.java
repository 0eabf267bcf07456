/*
 * Holds an employee name with a list of agency order entries and summary figures: an entry count,
 * a money total and a number of paid months.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityInsuredAgencyOrder;

import java.util.List;

public class DtoInsuredAgencyOrderList extends DtoResult<DtoInsuredAgencyOrderList> {
    public String employeeName;
    public int totalCount;
    /**
     * The total is a double, so binary rounding shows in toString: 0.1 + 0.2 prints as
     * 0.30000000000000004.
     */
    public double totalMoney;
    public int payMonths;

    public List<EntityInsuredAgencyOrder> itemList;

    @Override
    public String toString() {
        return "DtoInsuredAgencyOrderList{" +
                "employeeName='" + employeeName + '\'' +
                ", totalCount=" + totalCount +
                ", totalMoney=" + totalMoney +
                ", payMonths=" + payMonths +
                ", itemList=" + itemList +
                '}';
    }
}
