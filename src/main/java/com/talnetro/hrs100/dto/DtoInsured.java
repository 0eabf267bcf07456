/*
 * Gathers insured-person data for one reply: a counted list of insured entries, a single insured
 * item, its authority record, a list of groups and a list of companies.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityCompany;
import com.talnetro.hrs100.entity.EntityGroup;
import com.talnetro.hrs100.entity.EntityInsured;
import com.talnetro.hrs100.entity.EntityInsuredAuthority;

import java.util.List;

public class DtoInsured extends DtoResult<DtoInsured> {
    public int totalCount;
    public List<EntityInsured> itemList;
    public EntityInsured item;//年末清算完成后的基本信息
    public EntityInsuredAuthority itemAuthority;
    public List<EntityGroup> groupList;
    /**
     * The company entries sit in a field named plainly list, and toString prints them under that
     * same label.
     */
    public List<EntityCompany> list;

    @Override
    public String toString() {
        return "DtoInsured{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                ", item=" + item +
                ", itemAuthority=" + itemAuthority +
                ", groupList=" + groupList +
                ", list=" + list +
                '}';
    }
}
