package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 微信绑定检查的结果项 (DtoWeChaIsBind.item). Callers read only DtoWeChaIsBind.usermemberId, so it
 * holds no field.
 */
public class EntityWeChaIsBind implements Serializable {

    @Override
    public String toString() {
        return "EntityWeChaIsBind{}";
    }
}
