/*
 * Groups a person's name, position and total amount with a list of per-code payment entries.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.List;

public class EntityBusinessPerson implements Serializable {
    public String  name;		// 员工姓名
    public String  position;		// 职位
    public double  totalMoney;	// 应付总金额
    /**
     * Each entry is an EntityBusinessPersonPayment, which toString prints through the entry's own
     * toString; a list that was never set prints as null.
     */
    public List<EntityBusinessPersonPayment> list;

    @Override
    public String toString() {
        return "EntityBusinessPerson{" +
                "name='" + name + '\'' +
                ", position='" + position + '\'' +
                ", totalMoney=" + totalMoney +
                ", list=" + list +
                '}';
    }
}
