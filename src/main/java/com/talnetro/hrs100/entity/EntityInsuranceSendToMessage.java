package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 社保计算结果发送到消息/邮件的内容. A new one is made for each calculation result; no caller reads
 * or writes a field of it yet, so it holds none.
 */
public class EntityInsuranceSendToMessage implements Serializable {

    @Override
    public String toString() {
        return "EntityInsuranceSendToMessage{}";
    }
}
