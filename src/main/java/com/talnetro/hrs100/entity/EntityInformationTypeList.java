package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 资讯类型列表的一项 (DtoInformationTypeList.itemList). No caller reads a field of it yet, so it
 * holds none.
 */
public class EntityInformationTypeList implements Serializable {

    @Override
    public String toString() {
        return "EntityInformationTypeList{}";
    }
}
