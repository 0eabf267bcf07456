/*
 * Holds one enrolled employee's record: numeric ids linking member, account, scheme, city and
 * employee, the name and ID card, category and status codes, increase and attrition dates and
 * months, audit fields, and display names for the coded values. Coded ints such as
 * personalCategory, status and isNew sit beside strings like personalCategoryName, statusName and
 * isNewName, and nothing here keeps each pair consistent, so code that changes a code must update
 * its name too. toString lists every field.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityRegisterPerson implements Serializable {
    public int id;
    public int usermemberId;
    public int accountId;
    public int schemeId;
    public int cityId;
    public int employeeId;
    public String employeeName;
    public String identityCard;
    public int personalCategory;
    public int status;
    /**
     * Dates and months are strings, so no format is enforced.
     */
    public String increaseDate;
    public String increaseMonth;
    public int isNew;
    public String attritionDate;
    public String attritionMonth;
    public String remark;
    public String createdDate;
    public String createdBy;
    public String updatedDate;
    public String updatedBy;

    public String accountName;
    /**
     * accountType is a String here, while EntityMoneyAccountType stores its accountType as an int,
     * so values moving between them need conversion, e.g. "2" to 2.
     */
    public String accountType;
    public String accountTypeName;
    public String schemeName;
    public String cityName;
    public String personalCategoryName;
    public String statusName;
    public String isNewName;
    /**
     * baseNumber is a double and paymentCnt an int; both read 0 when unset, which cannot be told
     * apart from a real zero.
     */
    public double baseNumber;
    public int paymentCnt;
    public String hospitals;
    public String residence;

    @Override
    public String toString() {
        return "EntityRegisterPerson{" +
                "id='" + id + '\'' +
                ", usermemberId=" + usermemberId +
                ", accountId=" + accountId +
                ", schemeId=" + schemeId +
                ", cityId=" + cityId +
                ", employeeId=" + employeeId +
                ", employeeName='" + employeeName + '\'' +
                ", identityCard='" + identityCard + '\'' +
                ", personalCategory=" + personalCategory +
                ", status=" + status +
                ", increaseDate='" + increaseDate + '\'' +
                ", increaseMonth='" + increaseMonth + '\'' +
                ", isNew=" + isNew +
                ", attritionDate='" + attritionDate + '\'' +
                ", attritionMonth='" + attritionMonth + '\'' +
                ", remark='" + remark + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", accountName='" + accountName + '\'' +
                ", accountType='" + accountType + '\'' +
                ", accountTypeName='" + accountTypeName + '\'' +
                ", schemeName='" + schemeName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", personalCategoryName='" + personalCategoryName + '\'' +
                ", statusName='" + statusName + '\'' +
                ", isNewName='" + isNewName + '\'' +
                ", baseNumber=" + baseNumber +
                ", paymentCnt=" + paymentCnt +
                ", hospitals='" + hospitals + '\'' +
                ", residence='" + residence + '\'' +
                '}';
    }
}
