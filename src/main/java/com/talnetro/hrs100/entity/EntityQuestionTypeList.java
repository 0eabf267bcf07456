/*
 * Holds a question category's int id, its name and a show flag, which defaults to false until set.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityQuestionTypeList implements Serializable {

    public int id;
    public String name;
    public boolean isShow;

    @Override
    public String toString() {
        return "EntityQuestionTypeList{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", isShow=" + isShow +
                '}';
    }
}
