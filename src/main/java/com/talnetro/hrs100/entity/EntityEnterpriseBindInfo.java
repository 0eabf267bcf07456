/*
 * Holds one bound-company row for an enterprise user: the employee id and name, the company id
 * with full and short names, group names, an account grade and a user-member id, plus a nullable
 * Long key named greendaoId. Instances are Serializable, so one can be passed whole between
 * components. The full constructor sets every field except the groupName array. The empty
 * constructor leaves every field at Java defaults. toString prints only six of the fields.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 企业用户 获取绑定公司 列表 item 实体类
 */
public class EntityEnterpriseBindInfo implements Serializable {

    /**
     * Fixed serial id; changing it makes instances serialized earlier fail to read back with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // GreenDao
    private Long greendaoId;

    /**
     * 员工ID
     */
    public long ownerEmployeeId;

    /**
     * 姓名
     */
    public String employeeName;

    /**
     * 公司ID
     */
    public int ownerOrgId;

    /**
     * 公司全称
     */
    public String orgFullName;

    /**
     * 公司简称
     */
    public String orgShortName;

    /**
     * 所属组
     */
    public String[] groupName;

    /**
     * Single-string form of the group names, and the one the constructor, getGroupNames and
     * setGroupNames use; the groupName array above has no accessor and is never filled here, so
     * the two are not kept in step.
     */
    public String groupNames;

    /**
     * 账户等级 0 普通员工 1 超级管理员
     */
    public int accountGrade;

    /**
     * Set by the full constructor and by its setter, but left out of toString.
     */
    public int usermemberId;

    /**
     * Arguments are positional, so callers must keep this exact order; greendaoId is a boxed Long
     * that may be null, while ownerEmployeeId is a primitive long.
     */
    public EntityEnterpriseBindInfo(Long greendaoId, long ownerEmployeeId, String employeeName, int ownerOrgId, String orgFullName, String orgShortName, String groupNames, int accountGrade, int usermemberId) {
        this.greendaoId = greendaoId;
        this.ownerEmployeeId = ownerEmployeeId;
        this.employeeName = employeeName;
        this.ownerOrgId = ownerOrgId;
        this.orgFullName = orgFullName;
        this.orgShortName = orgShortName;
        this.groupNames = groupNames;
        this.accountGrade = accountGrade;
        this.usermemberId = usermemberId;
    }

    /**
     * Leaves strings and the array null and numbers at 0, so accountGrade starts at 0, the value
     * the field comment reads as an ordinary employee.
     */
    public EntityEnterpriseBindInfo() {
    }

    @Override
    public String toString() {
        // Omits greendaoId, groupName, groupNames and usermemberId, so log lines built from this
        // do not show them.
        return "EntityEnterpriseBindInfo{" +
                "ownerEmployeeId=" + ownerEmployeeId +
                ", employeeName='" + employeeName + '\'' +
                ", ownerOrgId=" + ownerOrgId +
                ", orgFullName='" + orgFullName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", accountGrade=" + accountGrade +
                '}';
    }

    public Long getGreendaoId() {
        return greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    public long getOwnerEmployeeId() {
        return ownerEmployeeId;
    }

    public void setOwnerEmployeeId(long ownerEmployeeId) {
        this.ownerEmployeeId = ownerEmployeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getOwnerOrgId() {
        return ownerOrgId;
    }

    public void setOwnerOrgId(int ownerOrgId) {
        this.ownerOrgId = ownerOrgId;
    }

    public String getOrgFullName() {
        return orgFullName;
    }

    public void setOrgFullName(String orgFullName) {
        this.orgFullName = orgFullName;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public String getGroupNames() {
        return groupNames;
    }

    public void setGroupNames(String groupNames) {
        this.groupNames = groupNames;
    }

    public int getAccountGrade() {
        return accountGrade;
    }

    public void setAccountGrade(int accountGrade) {
        this.accountGrade = accountGrade;
    }

    public int getUsermemberId() {
        return usermemberId;
    }

    public void setUsermemberId(int usermemberId) {
        this.usermemberId = usermemberId;
    }
}
