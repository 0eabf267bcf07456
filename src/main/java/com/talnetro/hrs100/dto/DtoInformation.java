/*
 * Carries two shapes of information reply in one object: a counted page of quick-message entries,
 * and the fields of a single information detail such as subject, summary, content and image url.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityQuickMsg;

import java.util.List;

public class DtoInformation extends DtoResult<DtoInformation> {
    public int totalCount;
    public List<EntityQuickMsg> itemList;

    //信息详情
    public int id;
    public String subject;
    public int articletype;
    public String summary;
    public String content;
    public String createddate;
    public String imgurl;
    public String orgin;

    /**
     * toString wraps each string field in single quotes, so an unset subject prints as
     * subject='null'.
     */
    @Override
    public String toString() {
        return "DtoInformation{" +
                "totalCount=" + totalCount +
                ", itemList=" + itemList +
                ", id=" + id +
                ", subject='" + subject + '\'' +
                ", articletype=" + articletype +
                ", summary='" + summary + '\'' +
                ", content='" + content + '\'' +
                ", createddate='" + createddate + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", orgin='" + orgin + '\'' +
                '}';
    }
}
