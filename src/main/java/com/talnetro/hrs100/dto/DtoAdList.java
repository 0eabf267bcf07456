/*
 * Holds either a list of ad entries or the fields of one activity (id, cover, title, rich content
 * and date) in a single object, and toString prints both parts.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityAd;

import java.util.List;

/**
 * 广告内容,广告列表内容
 */

public class DtoAdList extends DtoResult<DtoAdList> {

    public List<EntityAd> itemList;//表示列表信息

    public int id; //活动ID

    public String pic;//活动封面

    /**
     * Stored as a String flag, yet toString prints it without quotes, unlike the other strings.
     */
    public String isredirect;//是否文章类型的

    public String subject;//活动标题

    public String content;//活动富文本内容

    public String createddate;//创建时间

    @Override
    public String toString() {
        return "DtoAdList{" +
                "itemList=" + itemList +
                ", id=" + id +
                ", pic='" + pic + '\'' +
                ", isredirect=" + isredirect +
                ", subject='" + subject + '\'' +
                ", content='" + content + '\'' +
                ", createddate='" + createddate + '\'' +
                '}';
    }
}
