/*
 * Pairs a list of description entries with a separate list of file description entries; neither
 * list has a count field.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityDescription;
import com.talnetro.hrs100.entity.EntityFileDescription;

import java.util.List;

public class DtoOrderDescription extends DtoResult<DtoOrderDescription> {
    public List<EntityDescription> itemList;
    public List<EntityFileDescription> fileList;

    @Override
    public String toString() {
        return "DtoOrderDescription{" +
                "itemList=" + itemList +
                ", fileList=" + fileList +
                '}';
    }
}
