package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 广告列表的一项 (DtoAdList.itemList). No caller reads a field of it yet, so it holds none.
 */
public class EntityAd implements Serializable {

    @Override
    public String toString() {
        return "EntityAd{}";
    }
}
