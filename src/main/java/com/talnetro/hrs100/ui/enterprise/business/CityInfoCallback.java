/*
 * Applies the server's answer about the business's city to the order list. On success it sets both
 * the current and the last city id to the returned id and loads that city's service URL. When the
 * local city database knows the id, it also sets the list title and copies the city into one of
 * three shared BaseApplication city slots, chosen by businessTypeFlag. On failure it loads the
 * service URL for city id 35, and no ids or title change.
 */
package com.talnetro.hrs100.ui.enterprise.business;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoPayBusinessCityInfo;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityNewCity;

/**
 * 根据服务端返回的城市更新当前业务的城市
 */
class CityInfoCallback extends HttpRequestCallback<DtoPayBusinessCityInfo> {

    final UIEntityEnterpriseAgencyOrderList list;

    CityInfoCallback(UIEntityEnterpriseAgencyOrderList list, Context context) {
        super(context);
        this.list = list;
    }

    @Override public void onSuccessResult(DtoResult result) {
        // A null dataObject skips everything below, so no URL is loaded and no city changes.
        DtoPayBusinessCityInfo itemInfo = (DtoPayBusinessCityInfo) result.dataObject;
        if (itemInfo != null) {
            // Both ids get the same value, so right after this response the list sees no gap
            // between its last city and its current city.
            list.lastCityId = list.nowCityId = itemInfo.cityId;
            list.loadCityServiceUrl(list.nowCityId);
            // The lookup is by id with an empty second argument. A null result leaves the title
            // and shared slots untouched, even though the URL load has already started.
            EntityNewCity city = list.operateCitiesDatabase.queryCity(itemInfo.cityId, "");
            if (city != null) {
                list.setCityTitle(city);
                // Flag 1 fills currentCity, 2 fills selectedCity and 3 fills targetCity; any other
                // value writes none of them. Each slot is created if null, then its six name and
                // id fields are overwritten one by one, so the existing slot object is kept rather
                // than replaced by city.
                switch (list.businessTypeFlag) {
                    case 1:
                        if (BaseApplication.currentCity == null) {
                            BaseApplication.currentCity = new EntityNewCity();
                        }
                        BaseApplication.currentCity.Name = city.Name;
                        BaseApplication.currentCity.ID = city.ID;
                        BaseApplication.currentCity.FirstName = city.FirstName;
                        BaseApplication.currentCity.FirstId = city.FirstId;
                        BaseApplication.currentCity.SecondName = city.SecondName;
                        BaseApplication.currentCity.SecondId = city.SecondId;
                        break;
                    case 2:
                        if (BaseApplication.selectedCity == null) {
                            BaseApplication.selectedCity = new EntityNewCity();
                        }
                        BaseApplication.selectedCity.Name = city.Name;
                        BaseApplication.selectedCity.ID = city.ID;
                        BaseApplication.selectedCity.FirstName = city.FirstName;
                        BaseApplication.selectedCity.FirstId = city.FirstId;
                        BaseApplication.selectedCity.SecondName = city.SecondName;
                        BaseApplication.selectedCity.SecondId = city.SecondId;
                        break;
                    case 3:
                        if (BaseApplication.targetCity == null) {
                            BaseApplication.targetCity = new EntityNewCity();
                        }
                        BaseApplication.targetCity.Name = city.Name;
                        BaseApplication.targetCity.ID = city.ID;
                        BaseApplication.targetCity.FirstName = city.FirstName;
                        BaseApplication.targetCity.FirstId = city.FirstId;
                        BaseApplication.targetCity.SecondName = city.SecondName;
                        BaseApplication.targetCity.SecondId = city.SecondId;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Only the fallback id 35 is used here; lastCityId, nowCityId and the title keep their earlier
     * values.
     */
    @Override public void onFailureResult(DtoResult result) {
        list.loadCityServiceUrl(35);
    }
}
