/*
 * Records a status code and a time string for each of three kinds of business handled for an
 * enterprise: social insurance, housing fund and personnel agency. The int status values have no
 * meanings defined in this class.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 企业空间 业务办理记录
 *
 */
public class EntityEnterpriseServiceRecord implements Serializable{
    /**
     * 社保状态
     */
    public int siStatus;

    /**
     * 社保时间
     */
    public String siData;

    /**
     * 公积金状态
     */
    public int afStatus;

    /**
     * 公积金时间
     */
    public String afData;

    /**
     * 人事代理状态
     */
    public int itStatus;

    /**
     * 人事代理时间
     */
    public String itData;

    @Override
    public String toString() {
        // The three int statuses print inside single quotes, exactly like the time strings.
        return "EntityEnterpriseServiceRecord{" +
                "siStatus='" + siStatus + '\'' +
                ", siData='" + siData + '\'' +
                ", afStatus='" + afStatus + '\'' +
                ", afData='" + afData + '\'' +
                ", itStatus='" + itStatus + '\'' +
                ", itData='" + itData + '\'' +
                '}';
    }
}
