/*
 * Describes one menu entry as a code, a value and a description, all strings and each quoted by
 * toString.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityCustomMenuList implements Serializable {
    public String code; // string	代码
    public String value;// 	string	值
    public String describe;// 	string	描述

    @Override
    public String toString() {
        return "EntityCustomMenuList{" +
                "code='" + code + '\'' +
                ", value='" + value + '\'' +
                ", describe='" + describe + '\'' +
                '}';
    }
}
