/*
 * Describes one payment line by business code, business name and amount.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityBusinessPersonPayment implements Serializable {
    public String bizCode;//险种业务编码
    public String bizCodeName;// 险种业务名称
    public double money; //  沉淀资金

    /**
     * Leaves both strings null and money at 0.0.
     */
    public EntityBusinessPersonPayment() {
    }

    /**
     * Fills only the code and the name, so money stays at 0.0 until the caller sets it.
     */
    public EntityBusinessPersonPayment(String bizCode, String bizCodeName) {
        this.bizCode = bizCode;
        this.bizCodeName = bizCodeName;
    }

    @Override
    public String toString() {
        return "EntityBusinessPersonPayment{" +
                "bizCode='" + bizCode + '\'' +
                ", bizCodeName='" + bizCodeName + '\'' +
                ", money=" + money +
                '}';
    }
}
