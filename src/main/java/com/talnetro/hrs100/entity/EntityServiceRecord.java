/*
 * Holds one service record: the service item, a type code, how many times it ran and when it last
 * ran.
 */
package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 服务记录实体类
 *
 */
public class EntityServiceRecord implements Serializable{
    public String serverItem;//服务事项
    /**
     * The field name begins with a capital letter, unlike the others. Any code that reads it by
     * name must use it exactly as written.
     */
    public int ReqBusinessType ;//类型
    public int serverTimes;//服务次数
    public String lastDate;//上一次执行时间


    @Override
    public String toString() {
        return "EntityServiceRecord{" +
                "serverItem='" + serverItem + '\'' +
                ", ReqBusinessType='" + ReqBusinessType + '\'' +
                ", serverTimes='" + serverTimes + '\'' +
                ", lastDate='" + lastDate + '\'' +
                '}';
    }
}
