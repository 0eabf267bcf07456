/*
 * Holds the id of a created service period as a long; toString prints it inside quotes.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 创建服务期 */
public class EntityCreateServicePeriod implements Serializable {

    public long servicePeriodId;

    @Override
    public String toString() {
        return "EntityCreateServicePeriod{" +
                "servicePeriodId='" + servicePeriodId + '\'' +
                '}';
    }
}
