/*
 * One row of a general order's list of handling results, with its id, the result text, who updated
 * it and when; every field is a string left null until filled.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 通用订单 办理结果列表的一项
 */
public class EntityGeneralOrderResultList implements Serializable {
    public String resultId;//结果ID
    public String resultContent;//办理结果内容
    public String updatedBy;//更新人
    public String updatedDate;//更新时间

    @Override
    public String toString() {
        return "EntityGeneralOrderResultList{" +
                "resultId='" + resultId + '\'' +
                ", resultContent='" + resultContent + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                '}';
    }
}
