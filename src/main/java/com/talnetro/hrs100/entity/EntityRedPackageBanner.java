/*
 * Describes one campaign banner: id, remark, image URLs, creation and update dates, start and end
 * times, title, activity type, release status, general status and two link URLs. All fields are
 * public except updatedDate, which is private, so outside code cannot set or read it directly,
 * although toString still prints it.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 红包活动Banner
 */
public class EntityRedPackageBanner implements Serializable {
    public int ID;//红包ID
    public String remark;//描述
    public String url;//图片URL
    public String createdDate;//添加日期
    private String updatedDate;//编辑日期
    /**
     * beginTime and endTime are strings, so any check of timing or order needs parsing first.
     */
    public String beginTime;//开始时间
    public String endTime;//结束时间
    public String title;//标题
    public int activityType;//活动类型
    public int teleaseStatus;//发布状态
    public String img;//图片
    public String descriptionUrl;//说明页面链接
    public int status;//状态
    public String homePageUrl;//首页跳转地址

    @Override
    public String toString() {
        return "EntityRedPackageBanner{" +
                "ID=" + ID +
                ", remark='" + remark + '\'' +
                ", url='" + url + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", title='" + title + '\'' +
                ", activityType=" + activityType +
                ", teleaseStatus=" + teleaseStatus +
                ", img='" + img + '\'' +
                ", descriptionUrl='" + descriptionUrl + '\'' +
                ", status=" + status +
                ", homePageUrl='" + homePageUrl + '\'' +
                '}';
    }
}
