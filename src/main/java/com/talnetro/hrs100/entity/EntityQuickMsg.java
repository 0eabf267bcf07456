/*
 * Holds one news item: id, title, int article type, summary, body, creation date string, cover
 * image URL and source, all public fields printed by toString.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 快讯
 */
public class EntityQuickMsg implements Serializable {
    public int id;
    public String subject;//文章标题
    public int articletype;//文章类型
    public String summary;//文章简讯
    /**
     * toString includes content in full, so log lines grow with the article body.
     */
    public String content;//文章内容
    public String createddate;//文章添加时间
    public String imgurl;//快讯封面图
    public String orgin;//文章来源

    @Override
    public String toString() {
        return "EntityQuickMsg{" +
                "id=" + id +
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
