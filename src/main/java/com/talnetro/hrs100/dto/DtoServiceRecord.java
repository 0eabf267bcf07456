/*
 * Response model that pairs a list of EntityServiceRecord entries with the person's name and id
 * card number as plain strings.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityServiceRecord;

import java.util.List;

public class DtoServiceRecord extends DtoResult<DtoServiceRecord> {

    /**
     * This list is null, not empty, until it is assigned.
     */
    public List<EntityServiceRecord> itemList;
    public String personalName;
    public String PersonalIdCardNo;

    @Override
    public String toString() {
        return "DtoServiceRecord{" +
                "itemList=" + itemList +
                ", personalName='" + personalName + '\'' +
                ", PersonalIdCardNo='" + PersonalIdCardNo + '\'' +
                '}';
    }
}
