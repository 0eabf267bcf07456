/*
 * One line of a social insurance, housing fund or income tax calculation, giving for the employer
 * and the employee a ratio, a fixed amount and the amount paid.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 五险一金/个税 计算结果的一项
 */
public class EntityInsurance implements Serializable {
    public String categoryName;//险种名称, 如 社保 / 公积金 / 个税
    /**
     * Only one base field exists, so the personal side has no base of its own in this class.
     */
    public double enterpriseBase;//缴费基数
    public double enterprisePayment;//企业缴纳金额
    public double enterpriseRatio;//企业缴纳比例
    public double enterpriseVariable;//企业缴纳固定金额
    public double personPayment;//个人缴纳金额
    public double personalRatio;//个人缴纳比例
    public double personalVariable;//个人缴纳固定金额

    @Override
    public String toString() {
        return "EntityInsurance{" +
                "categoryName='" + categoryName + '\'' +
                ", enterpriseBase=" + enterpriseBase +
                ", enterprisePayment=" + enterprisePayment +
                ", enterpriseRatio=" + enterpriseRatio +
                ", enterpriseVariable=" + enterpriseVariable +
                ", personPayment=" + personPayment +
                ", personalRatio=" + personalRatio +
                ", personalVariable=" + personalVariable +
                '}';
    }
}
