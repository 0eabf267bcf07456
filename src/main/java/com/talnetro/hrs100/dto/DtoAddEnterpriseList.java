/*
 * Returns company bind entries for choosing a signing or settlement company, with totalCount as a
 * separate int that nothing here ties to itemList's size.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;

import java.util.List;

/**
 * 选择签约/结算企业返回实体类
 */
public class DtoAddEnterpriseList extends DtoResult<DtoAddEnterpriseList> {

    public List<EntityEnterpriseBindInfo> itemList; //公司列表
    public int totalCount; //总条数

    @Override
    public String toString() {
        return "DtoAddEnterpriseList{" +
                "itemList=" + itemList +
                ", totalCount=" + totalCount +
                '}';
    }
}
