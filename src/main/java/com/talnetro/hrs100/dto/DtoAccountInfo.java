/*
 * Holds the personal-circle workbench reply: a total count, a balance, two head-portrait image
 * strings and a list of company account entries, all as public fields whose only logic is
 * toString.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityEnterpriseAccountInfo;

import java.util.List;

/**
 * 获取个人圈-工作台信息，返回内容
 */
public class DtoAccountInfo extends DtoResult<DtoAccountInfo> {

    public int totalCount; //总计众筹数量
    public double balance; //少钱

    public String headPortrait01; //个人圈背景头像
    public String headPortrait02; //个人圈背景头像
    /**
     * Left null until something assigns it, since nothing here initialises it; toString prints
     * each element through its own toString.
     */
    public List<EntityEnterpriseAccountInfo> comList; //公司列表


    @Override
    public String toString() {
        return "DtoAccountInfo{" +
                "totalCount=" + totalCount +
                ", balance=" + balance +
                ", headPortrait01='" + headPortrait01 + '\'' +
                ", headPortrait02='" + headPortrait02 + '\'' +
                ", comList=" + comList +
                '}';
    }
}
