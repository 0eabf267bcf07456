/*
 * Holds one insurance line of a contribution breakdown. Every figure is split into an individual
 * side and a company side, each with its own base, amount, ratio and supplementary-fund amount.
 * toString prints the type name without quotes, unlike the other strings in this package.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityBusinessSAIPaymentManifest implements Serializable {
    /**
     * Numeric code that insuranceTypeName labels; the codes in use are listed under the name
     * field.
     */
    public int insuranceType; // 	int	险种编码
    public String insuranceTypeName;// 	string	险种名称insuranceTypeName
    // 1001养老,10 02失业,1003工伤,10 04生育,1006医疗,1007公积金
    public double individualBaseNumber;// 	double	个人缴纳基数
    public double individualMoney;//  	double	个人缴纳金额
    /**
     * A plain double, and this class does not fix whether it holds a fraction or a percentage.
     */
    public double individualRatio;//  	double	个人缴纳比例
    /**
     * Kept apart from individualMoney, so the person's full payment needs both fields.
     */
    public double individualAdditionAmount;//  	double	个人缴纳补充公积金金额
    public double companyBaseNumber;//  	double	单位缴纳基数
    public double companyMoney;//  	double	单位缴纳金额
    public double companyRatio;//  	double	单位缴纳比例
    public double companyAdditionAmount;//  	double	单位缴纳补充公积金金额

    @Override
    public String toString() {
        return "EntityBusinessSAIPaymentManifest{" +
                "insuranceType=" + insuranceType +
                ", insuranceTypeName=" + insuranceTypeName +
                ", individualBaseNumber=" + individualBaseNumber +
                ", individualMoney=" + individualMoney +
                ", individualRatio=" + individualRatio +
                ", individualAdditionAmount=" + individualAdditionAmount +
                ", companyBaseNumber=" + companyBaseNumber +
                ", companyMoney=" + companyMoney +
                ", companyRatio=" + companyRatio +
                ", companyAdditionAmount=" + companyAdditionAmount +
                '}';
    }
}
