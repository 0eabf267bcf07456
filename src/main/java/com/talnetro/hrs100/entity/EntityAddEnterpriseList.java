/*
 * Serializable row describing one company in a list, keyed by companyId, with public fields only
 * and no logic beyond toString.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityAddEnterpriseList implements Serializable {
    public String companyName; //        公司全称
    public String shorterName;    //      公司简称
    public String name;    //联系人
    public String option;     //  职位
    public int companyId;   //   公司主键
    public int currentStates;   /*账户状态 */
    /**
     * Held alongside accountGrade, which carries the finer state; the two are set independently
     * and nothing here keeps them in step.
     */
    public boolean isMemberOrg;    /*是否认证*/
    public int accountGrade;   //认证状态 0-标识未认证（认证：未认证，未认证可编辑）1-己认证，2、3、4未认证


    @Override
    public String toString() {
        return "EntityAddEnterpriseList{" +
                "companyName='" + companyName + '\'' +
                ", shorterName='" + shorterName + '\'' +
                ", name='" + name + '\'' +
                ", option='" + option + '\'' +
                ", companyId=" + companyId +
                ", currentStates=" + currentStates +
                ", isMemberOrg=" + isMemberOrg +
                ", accountGrade=" + accountGrade +
                '}';
    }
}
