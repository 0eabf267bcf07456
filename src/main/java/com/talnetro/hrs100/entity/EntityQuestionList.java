/*
 * Holds one question entry: a long id, content, name, an isTop int, a pv string, two date strings,
 * a URL and an isShow flag, all printed by toString.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityQuestionList implements Serializable {

    public long id;
    public String content;
    public String name;
    /**
     * isTop is an int while isShow is a boolean, so the two flags have to be tested differently.
     */
    public int isTop;
    public String pv;
    public String createdDate;
    public String updatedDate;
    public String url;
    public boolean isShow;

    @Override
    public String toString() {
        return "EntityQuestionList{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", name='" + name + '\'' +
                ", isTop=" + isTop +
                ", pv='" + pv + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", url='" + url + '\'' +
                ", isShow=" + isShow +
                '}';
    }
}
