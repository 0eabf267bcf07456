/*
 * Pairs a city id with a list of description entries, the same entry type that the order
 * description reply uses.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityDescription;

import java.util.List;

public class DtoPayBusinessCityInfo extends DtoResult<DtoPayBusinessCityInfo> {
    public int cityId;
    public List<EntityDescription> descriptions;

    @Override
    public String toString() {
        return "DtoPayBusinessCityInfo{" +
                "cityId=" + cityId +
                ", descriptions=" + descriptions +
                '}';
    }
}
