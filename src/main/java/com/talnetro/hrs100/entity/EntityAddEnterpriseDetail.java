/*
 * Serializable holder of an enterprise's full and short names, contact, HR details, address and
 * status flags. All fields are public and there is no constructor, so numeric flags start at 0 and
 * strings at null until filled. Here isMemberOrg is an int holding 0 or 1, unlike the boolean of
 * the same name in EntityAddEnterpriseList.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 企业详情实体类
 */
public class EntityAddEnterpriseDetail implements Serializable {
    public String orgFullName;  //全名
    public String orgShortName;   //简称
    public String name;    //联系人
    public String position;   //职位
    public String orgAddress;      //地址
    public String hrName;      //hr姓名
    public String hrTel;       //hr联系电话
    public int currentStates;      //账户状态
    public int isDefault;      //是否默认
    public String ownerName;      //用户名
    public int isMemberOrg; //是否认证（0-未认证；1-己认证）

    @Override
    public String toString() {
        return "EntityAddEnterpriseDetail{" +
                "orgFullName='" + orgFullName + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", name='" + name + '\'' +
                ", position='" + position + '\'' +
                ", orgAddress='" + orgAddress + '\'' +
                ", hrName='" + hrName + '\'' +
                ", hrTel='" + hrTel + '\'' +
                ", currentStates=" + currentStates +
                ", isDefault=" + isDefault +
                ", ownerName='" + ownerName + '\'' +
                ", isMemberOrg=" + isMemberOrg +
                '}';
    }
}
