/*
 * Holds a default location at three levels (province, city and county), each given as an id plus a
 * name. A flag next to them says whether business features are shown.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 获取默认城市实体
 */
public class EntityDefaultCity implements Serializable {
    public int defaultProvinceId; //	int	当地省份ID
    public String defaultProvinceName;  //	String	当地省份名称
    public int defaultCityId;  // int	当地市ID
    public String defaultCityName;   //	String	当地市名称
    public int defaultThirdCityId; //int	当地县ID
    public String defaultThirdCityName;   //	String	当地县名称
    /**
     * The existing note uses 1 for shown and 0 for hidden; here the field is a boolean, where true
     * means shown and false is the default.
     */
    public boolean isBusiness;// 显示业务1显示0

    @Override
    public String toString() {
        return "EntityDefaultCity{" +
                "defaultProvinceId=" + defaultProvinceId +
                ", defaultProvinceName='" + defaultProvinceName + '\'' +
                ", defaultCityId=" + defaultCityId +
                ", defaultCityName='" + defaultCityName + '\'' +
                ", defaultThirdCityId=" + defaultThirdCityId +
                ", defaultThirdCityName='" + defaultThirdCityName + '\'' +
                ", isBusiness=" + isBusiness +
                '}';
    }
}
