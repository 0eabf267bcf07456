/*
 * Pairs a business code with its display name in a package-private serializable holder, so only
 * classes in this package can use it; toString quotes both strings, and a null field prints as
 * 'null'.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/** 社保公积金查询业务编码 */
class EntityBusinessCode implements Serializable{
    public String  bizCodeType; // 	string	业务编码
    public String  businessName; // 	string	业务名称

    @Override
    public String toString() {
        return "EntityBusinessCode{" +
                "bizCodeType='" + bizCodeType + '\'' +
                ", businessName='" + businessName + '\'' +
                '}';
    }
}
