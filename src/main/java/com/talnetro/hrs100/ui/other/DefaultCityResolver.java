/*
 * Maps the located city and district names held in BaseApplication to an entry of the city
 * database. Both methods use the same lookup: the city is found with queryCity(0, name), and when
 * a district is known the result is the child of that city found by queryCityByParent.
 */
package com.talnetro.hrs100.ui.other;

import android.text.TextUtils;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.entity.EntityNewCity;
import com.talnetro.hrs100.prefs.CityDatabase;

public class DefaultCityResolver {
    private CityDatabase operateCitiesDatabase;

    public DefaultCityResolver(CityDatabase paramOperateCitiesDatabase) {
        this.operateCitiesDatabase = paramOperateCitiesDatabase;
    }

    /**
     * Returns 0 when no city is located or no match is found. With no district the city's own ID
     * is returned. With a district, a district missing under that city also gives 0 rather than
     * the city's ID.
     */
    public int getDefaultCityId() {
        EntityNewCity localEntityNewCity = null;
        String cityName = BaseApplication.locationCity;
        String str = BaseApplication.locationDistrict;
        if (TextUtils.isEmpty(cityName))
            return 0;
        if (TextUtils.isEmpty(str)) {
            if (this.operateCitiesDatabase.queryCity(0, cityName) != null) {
                MLog.i("GetDefaultCity", "getDefaultCityID operateCitiesDatabase.getCity(0, city) = " + this.operateCitiesDatabase.queryCity(0, cityName));
                return this.operateCitiesDatabase.queryCity(0, cityName).ID;
            }
            return 0;
        }
        EntityNewCity localEntityCity = this.operateCitiesDatabase.queryCity(0, cityName);
        if (localEntityCity != null) {
            localEntityNewCity = this.operateCitiesDatabase.queryCityByParent(localEntityCity.ID, str);
        }
        if (localEntityNewCity != null) {
            return localEntityNewCity.ID;
        }
        return 0;
    }

    /**
     * Same lookup as getDefaultCityId, but returns the entry itself, or null where no match is
     * found.
     */
    public EntityNewCity getDefaultCity() {
        EntityNewCity entityNewCity = null;
        String cityName = BaseApplication.locationCity;
        String str = BaseApplication.locationDistrict;
        if (TextUtils.isEmpty(cityName))
            return entityNewCity;
        if (TextUtils.isEmpty(str)) {
            if (this.operateCitiesDatabase.queryCity(0, cityName) != null) {
                MLog.i("GetDefaultCity", "getDefaultCityID operateCitiesDatabase.getCity(0, city) = " + this.operateCitiesDatabase.queryCity(0, cityName));
                return this.operateCitiesDatabase.queryCity(0, cityName);
            }
        } else {
            EntityNewCity localEntityNewCity = this.operateCitiesDatabase.queryCity(0, cityName);
            if (localEntityNewCity != null) {
                return this.operateCitiesDatabase.queryCityByParent(localEntityNewCity.ID, str);
            }
        }
        return entityNewCity;
    }
}
