package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 绑定的企业信息 (DtoGetBindOrgInfo.item). No caller reads a field of it yet, so it holds none.
 */
public class EntityGetOrgInfo implements Serializable {

    @Override
    public String toString() {
        return "EntityGetOrgInfo{}";
    }
}
