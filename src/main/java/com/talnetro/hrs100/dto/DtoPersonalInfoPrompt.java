/*
 * Holds a recharge flag and three order counts; each count is 0 and the flag is false until set.
 */
package com.talnetro.hrs100.dto;

public class DtoPersonalInfoPrompt extends DtoResult<DtoPersonalInfoPrompt> {
    public boolean recharge;//是否需要充值：true需要充值;false不需要充值
    public int zxzdd;//执行中的订单(待审核+进展中)
    public int ywcdd;//已完成订单(已归档+终止:)
    public int ysxdd;//已失效订单（终止[status=3] 退款[type=0] 完成[status=-1] 已完成）

    @Override
    public String toString() {
        return "DtoPersonalInfoPrompt{" +
                "recharge=" + recharge +
                ", zxzdd=" + zxzdd +
                ", ywcdd=" + ywcdd +
                ", ysxdd=" + ysxdd +
                '}';
    }
}
