/*
 * Holds an employee's service status: vocational type, the organization it belongs to, whether it
 * is a paying member and a managing member, and a numeric current state. These are carried on top
 * of the DtoResult base typed with this class.
 */
package com.talnetro.hrs100.dto;

/**
 * 雇员服务信息
 */
public class DtoEmployeeServiceInfo extends DtoResult<DtoEmployeeServiceInfo> {

    /**
     * 职业类型
     */
    public int vocationalType;

    /**
     * Numeric organization identifier, printed next to orgName by toString.
     */
    public int orgID;

    /**
     * 公司名称
     */
    public String orgName;

    /**
     * 是否为付费会员
     */
    public boolean ifPayMember;

    /**
     * 是否为管理成员
     */
    public boolean ifManagerMember;

    /**
     * 当前状态
     */
    public int currentStates;

    @Override
    public String toString() {
        // Only orgName is quoted; the int and boolean fields print as bare values.
        return "DtoEmployeeServiceInfo{" +
                "vocationalType=" + vocationalType +
                ", orgID=" + orgID +
                ", orgName='" + orgName + '\'' +
                ", ifPayMember=" + ifPayMember +
                ", ifManagerMember=" + ifManagerMember +
                ", currentStates=" + currentStates +
                '}';
    }
}
