/*
 * Serializable id and url pair; toString prints both quoted, so an unset url shows as url='null'.
 */
package com.talnetro.hrs100.entity.custom_menu;

import java.io.Serializable;

public class EntityPushParams implements Serializable {
    public String id;
    public String url;

    @Override
    public String toString() {
        return "EntityPushParams{" +
                "id='" + id + '\''+
                ", url='" + url + '\'' +
                '}';
    }
}
