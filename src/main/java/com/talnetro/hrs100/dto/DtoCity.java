/*
 * Holds three levels of regions, each a list of EntityCity: cities, then districts and counties,
 * then townships.
 */
package com.talnetro.hrs100.dto;

import com.talnetro.hrs100.entity.EntityCity;

import java.util.List;

public class DtoCity extends DtoResult<DtoCity>{
    public List<EntityCity> itemList;//市
    public List<EntityCity> secondCityList;//区县和县以上地区
    public List<EntityCity> thirdCityList;//乡镇级

    /**
     * Prints the second and third levels only; itemList does not appear in the text.
     */
    @Override
    public String toString() {
        return "DtoCity{" +
                "secondCityList=" + secondCityList +
                ", thirdCityList=" + thirdCityList +
                '}';
    }
}
