/*
 * Carries the payment setup: minimum and maximum base numbers as strings, a deduction type code,
 * the company's last deduction day, the payable months and description entries.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityDescription;
import com.talnetro.hrs100.entity.EntityMonth;

import java.util.List;

/**
 * 缴费日期，月份，基础数的num ,和他的的描述信息
 */
public class DtoBaseNumAndMonth extends DtoResult<DtoBaseNumAndMonth> {

    /**
     * Kept as strings, so a caller must parse them before comparing an entered base against this
     * range numerically.
     */
    public String minNumber;    //取得最小的基础数
    public String maxNumber;    //取得最大的基础数
    public int deductionType;//扣费的类型码
    public int endDay; //公司最后扣费日
    public List<EntityMonth> month; //缴费月份列表
    public List<EntityDescription> descriptions; //缴费描述信息

    @Override
    public String toString() {
        return "DtoBaseNumAndMonth{" +
                "minNumber='" + minNumber + '\'' +
                ", maxNumber='" + maxNumber + '\'' +
                ", month=" + month +
                ", descriptions=" + descriptions +
                '}';
    }
}
