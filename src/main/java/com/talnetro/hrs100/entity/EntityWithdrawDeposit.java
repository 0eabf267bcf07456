/*
 * Describes one activity red packet that can be withdrawn. It holds a title, an amount, claimed
 * and expired flags, a deadline and an activity page address. toString prints every field.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 活动红包(可提现奖金)
 */
public class EntityWithdrawDeposit implements Serializable {
    public String title;//标题
    /**
     * A double; toString prints 5 as 5.0 and 0.1 as 0.1.
     */
    public double money;//金额
    /**
     * isGet and isOverdue are separate flags, so the class does not stop both from being true at
     * once.
     */
    public boolean isGet;//是否已领取
    public boolean isOverdue;//是否已过期
    public String deadline;//领取截止日期
    public String url;//活动页面地址

    @Override
    public String toString() {
        return "EntityWithdrawDeposit{" +
                "title='" + title + '\'' +
                ", money=" + money +
                ", isGet=" + isGet +
                ", isOverdue=" + isOverdue +
                ", deadline='" + deadline + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
