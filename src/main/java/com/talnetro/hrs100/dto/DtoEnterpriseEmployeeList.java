/*
 * Returns one page of an enterprise's employees together with the employee groups and the group
 * currently selected, extending DtoResult typed with this class. totalCount and totalNumber are
 * two separate counts, and nothing here ties either one to the list sizes.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEmployee;
import com.talnetro.hrs100.entity.EntityEmployeeGroup;

import java.util.List;

/**
 * 获取企业雇员列表
 */
public class DtoEnterpriseEmployeeList extends DtoResult<DtoEnterpriseEmployeeList> {

    /**
     * 总条数
     */
    public int totalCount;

    /**
     * 当前个数
     */
    public int totalNumber;

    /**
     * 当前分组ID
     */
    public int currentGroupId;

    /**
     * 当前分组名
     */
    public String currentGroupName;

    /**
     * 雇员列表
     */
    public List<EntityEmployee> itemList;

    /**
     * 雇员分组列表
     */
    public List<EntityEmployeeGroup> groupList;

    @Override
    public String toString() {
        // currentGroupId is wrapped in quotes even though it is an int, so 5 prints as
        // currentGroupId='5'.
        return "DtoEnterpriseEmployeeList{" +
                "totalCount=" + totalCount +
                ", totalNumber=" + totalNumber +
                ", currentGroupId='" + currentGroupId + '\'' +
                ", currentGroupName='" + currentGroupName + '\'' +
                ", itemList=" + itemList +
                ", groupList=" + groupList +
                '}';
    }
}
