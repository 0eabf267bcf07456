/*
 * Serializable set of sharing values: a numeric id with title, content, url, icon and a shareTypes
 * string, all public fields printed by toString.
 */
package com.talnetro.hrs100.entity.custom_menu;

import java.io.Serializable;

public class EntityShareParams implements Serializable {
    public long id;
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareIcon;
    /**
     * A single string; this class does not split or check it.
     */
    public String shareTypes;

    @Override
    public String toString() {
        return "EntityShareParams{" +
                "id=" + id +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareIcon='" + shareIcon + '\'' +
                ", shareTypes='" + shareTypes + '\'' +
                '}';
    }
}
