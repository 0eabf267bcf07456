/*
 * One entry of the result of editing an insured employee's record, a description and a prompt
 * message, both null until filled.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 修改参保员工信息的结果的一项
 */
public class EntityInsuredUpdateResult implements Serializable {
    public String description;//结果说明
    public String msg;//提示信息

    @Override
    public String toString() {
        return "EntityInsuredUpdateResult{" +
                "description='" + description + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
