/*
 * Flags that say which actions on an insured employee's record are allowed: deleting, marking as
 * quit, unbinding, and editing each of the name, mobile, identity card, city, household type and
 * bank fields. Each flag starts as false, so a flag left unset forbids its action.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 参保员工信息的操作权限
 */
public class EntityInsuredAuthority implements Serializable {
    public boolean canDel;//可删除
    public boolean canSetQuit;//可设为离职
    public boolean canUnbind;//可解绑
    public boolean canEditName;//可改姓名
    public boolean canEditMobile;//可改手机号
    public boolean canEditCardNo;//可改身份证号
    public boolean canEditCity;//可改户籍城市
    public boolean canEditHKXZ;//可改户口性质
    public boolean canEditBankAccountName;//可改户主
    public boolean canEditBankCardNo;//可改银行卡号
    public boolean canEditBankCode;//可改开户银行

    @Override
    public String toString() {
        return "EntityInsuredAuthority{" +
                "canDel=" + canDel +
                ", canSetQuit=" + canSetQuit +
                ", canUnbind=" + canUnbind +
                ", canEditName=" + canEditName +
                ", canEditMobile=" + canEditMobile +
                ", canEditCardNo=" + canEditCardNo +
                ", canEditCity=" + canEditCity +
                ", canEditHKXZ=" + canEditHKXZ +
                ", canEditBankAccountName=" + canEditBankAccountName +
                ", canEditBankCardNo=" + canEditBankCardNo +
                ", canEditBankCode=" + canEditBankCode +
                '}';
    }
}
