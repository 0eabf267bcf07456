/*
 * Response model that carries withdrawal fee settings: a ratio, a minimum fee and a minimum
 * application amount as doubles, plus the withdrawRules text.
 */
package com.talnetro.hrs100.dto;

public class DtoWithdrawServiceFee extends DtoResult<DtoWithdrawServiceFee>{

    /**
     * The ratio is stored as given, and this class computes no fee from it.
     */
    public double serviceFeeRatio;
    public double minServiceFee;
    public double minApplyMoney;
    public String withdrawRules;

    @Override
    public String toString() {
        return "DtoWithdrawServiceFee{" +
                "serviceFeeRatio=" + serviceFeeRatio +
                ", minServiceFee=" + minServiceFee +
                ", minApplyMoney=" + minApplyMoney +
                ", withdrawRules='" + withdrawRules + '\'' +
                '}';
    }
}
