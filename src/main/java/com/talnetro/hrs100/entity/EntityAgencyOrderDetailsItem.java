/*
 * Serializable line item for one insurance category: the category name and value, then, for the
 * enterprise and personal sides, a base, ratio, deduction and payment. All fields are public, with
 * 0 or null as defaults.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 下单服务 item json
 */
public class EntityAgencyOrderDetailsItem implements Serializable {

    public String categoryName;

    public int categoryValue;

    /**
     * The enterprise and personal bases are kept separately, so the two sides can carry different
     * bases.
     */
    public double enterpriseBase;

    public double enterprisePayment; // 企业应付

    public double enterpriseRatio; // 企业缴比例

    public double enterpriseVariable; // 企业扣比例

    public int fromPerResidenceProperty;

    public double personalBase;

    public double personalPayment; // 个人应付

    public double personalRatio; // 个人缴比例

    public double personalVariable; // 个人扣比例

    public double personPayment;


    /**
     * The quotes around some numbers come only from the format string; the values are still
     * doubles.
     */
    @Override
    public String toString() {
        return "EntityAgencyOrderDetailsItem{" +
                ", enterprisePayment='" + enterprisePayment + '\'' +
                ", personalPayment='" + personalPayment + '\'' +
                ", enterpriseRatio='" + enterpriseRatio + '\'' +
                ", personalRatio='" + personalRatio + '\'' +
                ", personalVariable='" + personalVariable + '\'' +
                ", enterpriseVariable='" + enterpriseVariable + '\'' +
                ", categoryValue=" + categoryValue +
                ", categoryName='" + categoryName + '\'' +
                ", personalBase=" + personalBase +
                ", enterpriseBase=" + enterpriseBase +
                ", personalPayment=" + personalPayment +
                ", fromPerResidenceProperty=" + fromPerResidenceProperty +
                '}';
    }
}
