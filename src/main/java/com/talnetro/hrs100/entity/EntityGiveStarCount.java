package com.talnetro.hrs100.entity;

import java.io.Serializable;

/**
 * 求好评的计数: what the user has done that may earn a rating prompt. Stored by greenDAO
 * (GiveStarCountCache keeps one row).
 */
public class EntityGiveStarCount implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * greendao自增主键; null until the row is inserted.
     */
    private Long greendaoId;
    public int readInformationCount;//阅读资讯次数
    public boolean searchSiAf;//是否完成过社保公积金查询
    public boolean createBusinessOrder;//是否创建过业务订单

    /**
     * All-field constructor matching the greenDAO entity shape.
     */
    public EntityGiveStarCount(Long greendaoId, int readInformationCount, boolean searchSiAf, boolean createBusinessOrder) {
        this.greendaoId = greendaoId;
        this.readInformationCount = readInformationCount;
        this.searchSiAf = searchSiAf;
        this.createBusinessOrder = createBusinessOrder;
    }

    public EntityGiveStarCount() {
    }

    @Override
    public String toString() {
        return "EntityGiveStarCount{" +
                "greendaoId=" + greendaoId +
                ", readInformationCount=" + readInformationCount +
                ", searchSiAf=" + searchSiAf +
                ", createBusinessOrder=" + createBusinessOrder +
                '}';
    }

    public Long getGreendaoId() {
        return greendaoId;
    }

    public void setGreendaoId(Long greendaoId) {
        this.greendaoId = greendaoId;
    }

    public int getReadInformationCount() {
        return readInformationCount;
    }

    public void setReadInformationCount(int readInformationCount) {
        this.readInformationCount = readInformationCount;
    }

    public boolean getSearchSiAf() {
        return searchSiAf;
    }

    public void setSearchSiAf(boolean searchSiAf) {
        this.searchSiAf = searchSiAf;
    }

    public boolean getCreateBusinessOrder() {
        return createBusinessOrder;
    }

    public void setCreateBusinessOrder(boolean createBusinessOrder) {
        this.createBusinessOrder = createBusinessOrder;
    }
}
