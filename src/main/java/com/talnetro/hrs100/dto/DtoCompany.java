/*
 * Wraps the list of company and user entries shown as avatars on the home page and in group chat.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityCompany;

import java.util.List;

/**
 * 首页动态头像显示，群聊接口需求
 */
public class DtoCompany extends DtoResult<DtoCompany> {

    public List<EntityCompany> itemList;//用户列表显示

    @Override
    public String toString() {
        return "DtoCompany{" +
                "itemList=" + itemList +
                '}';
    }
}
