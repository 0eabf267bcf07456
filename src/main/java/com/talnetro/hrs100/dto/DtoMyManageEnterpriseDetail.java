/*
 * Carries one enterprise's detail: full and short names, address, town id, contact person, phone
 * and email, owner name, several int status values, a waiting message count, a plan count kept as
 * a String, balance and currorcext money as doubles, an account grade and a remark.
 */
package com.talnetro.hrs100.dto;

public class DtoMyManageEnterpriseDetail extends DtoResult<DtoMyManageEnterpriseDetail> {
    public String orgFullName;
    public String orgShortName;
    public String companyAddress;
    public int townID;
    public String contactPerson;
    public String contactTel;
    public String email;
    public String onwerName;

    public int currentStates;
    /**
     * uthStatus and authStatus are two separate int fields; both are kept and printed, and neither
     * is derived from the other.
     */
    public int uthStatus;
    public int waitmsgcount;

    public String planCount;
    public double currorcextMoney;
    public double balance;
    public int accountGrade;
    public int authStatus;
    public String remark;

    /**
     * toString prints the remark field under the label Remark, with a capital R.
     */
    @Override
    public String toString() {
        return "DtoMyManageEnterpriseDetail{" +
                "orgFullName='" + orgFullName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", companyAddress='" + companyAddress + '\'' +
                ", townID=" + townID +
                ", contactPerson='" + contactPerson + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", email='" + email + '\'' +
                ", onwerName='" + onwerName + '\'' +
                ", currentStates=" + currentStates +
                ", uthStatus=" + uthStatus +
                ", waitmsgcount=" + waitmsgcount +
                ", planCount='" + planCount + '\'' +
                ", currorcextMoney=" + currorcextMoney +
                ", balance=" + balance +
                ", accountGrade=" + accountGrade +
                ", authStatus=" + authStatus +
                ", Remark='" + remark + '\'' +
                '}';
    }
}
