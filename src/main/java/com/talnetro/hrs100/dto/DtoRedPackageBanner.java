/*
 * Response model whose activityList carries banner entities, while status and message come from
 * DtoResult with this class as its own dataObject type.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityRedPackageBanner;

import java.util.List;

/**
 * 作用:接受广告条多个状态的值
 */

public class DtoRedPackageBanner extends DtoResult<DtoRedPackageBanner>{
    public List<EntityRedPackageBanner> activityList;

    @Override
    public String toString() {
        return "DtoRedPackageBanner{" +
                "activityList=" + activityList +
                '}';
    }
}
