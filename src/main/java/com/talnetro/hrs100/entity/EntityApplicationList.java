/*
 * Serializable row for one application, identified by applicationID, with the applicant's user id,
 * name, mobile and date, and a states code.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityApplicationList implements Serializable {
    public int applicationType;   //申请类型
    public int applicationID;   //  主键
    public int usermemberID;  //申请人用户ID
    public String name;   //申请人名称
    public String mobile;  //申请人手机号
    public String applicationDate;   //申请日期
    /**
     * Being an int, an unfilled states defaults to 0, which reads as pending under the codes
     * listed.
     */
    public int states;/*申请状态（0：待审核，1：已审核，2：已拒绝）*/


    @Override
    public String toString() {
        return "EntityApplicationList{" +
                "applicationType=" + applicationType +
                ", applicationID=" + applicationID +
                ", usermemberID=" + usermemberID +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", applicationDate='" + applicationDate + '\'' +
                ", states=" + states +
                '}';
    }
}
