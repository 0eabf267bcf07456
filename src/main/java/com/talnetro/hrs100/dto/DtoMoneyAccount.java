/*
 * Describes one money account: its id, balance and deposit balance, a currorcext amount and month,
 * a confirmation flag and a counted list of account items.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityMoneyAccountItem;

import java.util.List;

public class DtoMoneyAccount extends DtoResult<DtoMoneyAccount> {
    public int accountId;
    public double balance;
    /**
     * currorcextMoney is a double and currorcextMonth an int; toString prints both as they are, so
     * an amount of 1500 shows as 1500.0.
     */
    public double currorcextMoney;
    public int currorcextMonth;
    public double depositBalance;

    public int totalCount;
    public boolean isNeedConfirm;
    public List<EntityMoneyAccountItem> itemList;

    @Override
    public String toString() {
        return "DtoMoneyAccount{" +
                "accountId=" + accountId +
                ", balance=" + balance +
                ", currorcextMoney=" + currorcextMoney +
                ", currorcextMonth=" + currorcextMonth +
                ", depositBalance=" + depositBalance +
                ", totalCount=" + totalCount +
                ", isNeedConfirm=" + isNeedConfirm +
                ", itemList=" + itemList +
                '}';
    }
}
