/*
 * Wraps a single int result, which reads 0 until set, and prints it in toString.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

public class EntityOldAccount implements Serializable {
    public int result;


    @Override
    public String toString() {
        return "EntityOldAccount{" +
                "result=" + result +
                '}';
    }
}
