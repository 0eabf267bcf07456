/*
 * Carries the id, legal representative and short name of one enterprise returned by a
 * condition-based lookup, and toString prints all three in order.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通过某个前置条件锁查询企业
 * 1..手机号查询 2..企业全称 3..企业管理员姓名 4.企业简称
 */
public class EntityByPrerequisiteEnterprise implements Serializable {
    public int orgID;//企业表自增ID
    public String orgOwnername;//企业法定代表
    public String orgShortName;//企业简称

    @Override
    public String toString() {
        return "EntityByPrerequisiteEnterprise{" +
                "orgID=" + orgID +
                ", orgOwnername='" + orgOwnername + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                '}';
    }
}
