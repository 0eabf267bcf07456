/*
 * Holds the short list form of a service-fee order per employee. It keeps the order id, the name,
 * the reason and direction codes, the amount and the implemented flag.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityServiceFeeOrders implements Serializable {
    public String serviceFeeOrderId;//服务费订单id
    public String employeeName;//员工名称
    /**
     * createReason uses 0 for new and 1 for transfer in, while transactionType uses 0 for in and 1
     * for out. The same number means different things in the two fields.
     */
    public int createReason;//新增原因 0新增 1转入
    public double money;//扣产金额
    public int transactionType;//转出转入类型  0转入 1转出
    public int isImplemented;//是否实施  0否  1是

    @Override
    public String toString() {
        return "EntityServiceFeeOrders{" +
                "serviceFeeOrderId='" + serviceFeeOrderId + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", createReason='" + createReason + '\'' +
                ", money=" + money +
                ", transactionType=" + transactionType +
                ", isImplemented='" + isImplemented + '\'' +
                '}';
    }
}
