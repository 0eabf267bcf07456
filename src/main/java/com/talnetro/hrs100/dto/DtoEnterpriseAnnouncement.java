/*
 * Wraps a set of enterprise announcements as a list of entity records with a total count,
 * extending DtoResult typed with this class.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEnterpriseAnnouncement;

import java.util.List;

public class DtoEnterpriseAnnouncement extends DtoResult<DtoEnterpriseAnnouncement> {
    public List<EntityEnterpriseAnnouncement> itemList;
    /**
     * Kept separately from itemList; nothing here ties it to the list size.
     */
    public int totalCount;

    @Override
    public String toString() {
        return "DtoEnterpriseAnnouncement{" +
                "itemList=" + itemList +
                ", totalCount=" + totalCount +
                '}';
    }
}
