/*
 * Response model that wraps one EntityServiceConfiguration in item, and item stays null until
 * something assigns it.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityServiceConfiguration;

public class DtoServiceConfiguration extends DtoResult<DtoServiceConfiguration>{
    public EntityServiceConfiguration item;

    @Override
    public String toString() {
        return "DtoServiceConfiguration{" +
                "item=" + item +
                '}';
    }
}
