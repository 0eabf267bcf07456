/*
 * Response model for a city search result: an id, a name, a description and three URL strings,
 * plus the isqqxb value stored as an int.
 */
package com.talnetro.hrs100.dto;

/**
 * 搜索获取的城市信息
 */

public class DtoSearchBusinessCityInfo extends DtoResult<DtoSearchBusinessCityInfo> {
    /**
     * As a primitive int, this stays 0 if it is never assigned, so a missing id cannot be told
     * apart from an id of 0.
     */
    public int cityId;
    public String searchname;
    public int isqqxb;
    public String description;
    public String searchurl;
    public String appurl;
    public String androidurl;

    @Override
    public String toString() {
        return "DtoSearchBusinessCityInfo{" +
                "cityId=" + cityId +
                ", searchname='" + searchname + '\'' +
                ", description='" + description + '\'' +
                ", searchurl='" + searchurl + '\'' +
                ", appurl='" + appurl + '\'' +
                ", androidurl='" + androidurl + '\'' +
                '}';
    }
}
