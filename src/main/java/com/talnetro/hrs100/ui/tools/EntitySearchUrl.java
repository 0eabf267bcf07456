/*
 * Serializable value holder with a result code, IMEI and IMSI strings, a user id and a
 * description; toString lists every field and quotes the strings.
 */
package com.talnetro.hrs100.ui.tools;

import java.io.Serializable;

public class EntitySearchUrl implements Serializable {

    public int code;
    public String imei;
    public String imsi;
    public long userId;
    public String description;

    @Override
    public String toString() {
        return "EntitySearchUrl{" +
                "code=" + code +
                ", imei='" + imei + '\'' +
                ", imsi='" + imsi + '\'' +
                ", userId=" + userId +
                ", description='" + description + '\'' +
                '}';
    }
}
