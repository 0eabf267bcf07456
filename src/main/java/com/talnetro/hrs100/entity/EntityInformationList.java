package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 资讯列表的一项 (DtoInformationList.itemList). No caller reads a field of it yet, so it holds none.
 */
public class EntityInformationList implements Serializable {

    @Override
    public String toString() {
        return "EntityInformationList{}";
    }
}
