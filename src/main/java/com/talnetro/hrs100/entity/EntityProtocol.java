/*
 * Names one document by name, code and URL, three strings printed in toString, none of them
 * checked for format.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityProtocol implements Serializable {
    public String name;
    public String code;
    public String url;

    @Override
    public String toString() {
        return "EntityProtocol{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
