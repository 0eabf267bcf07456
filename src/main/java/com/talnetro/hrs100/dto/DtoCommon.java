/*
 * Holds an org id string, a success flag and an int id; each keeps the Java default (null, false,
 * 0) until set.
 */
package com.talnetro.hrs100.dto;

public class DtoCommon extends DtoResult<DtoCommon> {
    public String OrgID;
    public boolean isOk;
    public int id;

    @Override
    public String toString() {
        return "DtoCommon{" +
                "OrgID='" + OrgID + '\'' +
                ", isOk=" + isOk +
                ", id=" + id +
                '}';
    }
}
