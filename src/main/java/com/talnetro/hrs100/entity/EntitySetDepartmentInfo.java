/*
 * Holds the department-setting form state: a group name, a selected-group count, the chosen
 * EntityGroup objects and the chosen names.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置部门的数据
 */

public class EntitySetDepartmentInfo implements Serializable {
    public String groupName; //组名
    /**
     * Stored separately, not computed from groupIDList.size(), so whoever edits the lists must
     * update this count too.
     */
    public int groupCount;  // 选中的组的数量
    /**
     * Both lists start as empty ArrayLists, so a new instance can take additions at once. They
     * become null only if a caller assigns null.
     */
    public List<EntityGroup> groupIDList = new ArrayList<>(); // 选中的组
    public List<String> entityChooseGroupNameList = new ArrayList<>(); //列表中 选中的组名称集合

    @Override
    public String toString() {
        return "EntitySetDepartmentInfo{" +
                ", groupName='" + groupName + '\'' +
                ", groupCount=" + groupCount +
                ", groupIDList=" + groupIDList +
                ", entityChooseGroupNameList=" + entityChooseGroupNameList +
                '}';
    }
}
