/*
 * Holds a deposit amount as a double next to a free-text description, and toString prints both.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityDeposit  implements Serializable {
    public double deposit;// 保证金个数
    public String description;// 说明

    @Override
    public String toString() {
        return "EntityDeposit{" +
                "deposit=" + deposit +
                ", description='" + description + '\'' +
                '}';
    }
}
