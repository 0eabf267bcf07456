/*
 * Response model that holds withdrawal account details as strings: real name, mobile, card owner,
 * card number, bank id and bank name.
 */
package com.talnetro.hrs100.dto;

public class DtoWithdrawAccountInfo extends DtoResult<DtoWithdrawAccountInfo>{

    public String realName;
    public String mobile;
    public String cardOwner;
    public String cardNumber;
    /**
     * bankId is a String, so compare it with equals rather than with ==.
     */
    public String bankId;
    public String bankName;

    @Override
    public String toString() {
        return "DtoWithdrawAccountInfo{" +
                "realName='" + realName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", cardOwner='" + cardOwner + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", bankId='" + bankId + '\'' +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
