/*
 * Holds the service-fee settings: a system time string plus three day-and-type pairs, one each for
 * platform additions, transfers in and reductions. Each type field is coded 1 for month or 2 for
 * year. All fields are public and mutable, and nothing here checks their values; toString prints
 * every field for logging.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 服务费设置实体
 *
 */

public class EntityServiceConfiguration implements Serializable{

    public String sysDate;//	系统时间
    public int qqxbNewIncreaseDeductionFeeDate;	//平台新增扣服务费日期
    /**
     * Each ...Type field qualifies the int just before it. An instance that is never filled leaves
     * both at 0, which is neither of the listed codes, so readers cannot tell month from year.
     */
    public int qqxbNewIncreaseDeductionFeeDateType; //平台新增扣服务费 1月  2年
    public int qqxbTransferreIncreaseDeductionFeeDate;//平台转入扣服务费日期
    public int qqxbTransferreIncreaseDeductionFeeDateType;//平台转入扣服务费 1月  2年
    public int qqxbAttritionDate;//	平台减员日期
    public int qqxbAttritionDateType;//平台减员日期类型 1月  2年

    @Override
    public String toString() {
        return "EntityServiceConfiguration{" +
                "sysDate='" + sysDate + '\'' +
                ", qqxbNewIncreaseDeductionFeeDate=" + qqxbNewIncreaseDeductionFeeDate +
                ", qqxbNewIncreaseDeductionFeeDateType=" + qqxbNewIncreaseDeductionFeeDateType +
                ", qqxbTransferreIncreaseDeductionFeeDate=" + qqxbTransferreIncreaseDeductionFeeDate +
                ", qqxbTransferreIncreaseDeductionFeeDateType=" + qqxbTransferreIncreaseDeductionFeeDateType +
                ", qqxbAttritionDate=" + qqxbAttritionDate +
                ", qqxbAttritionDateType=" + qqxbAttritionDateType +
                '}';
    }
}
