/*
 * Single shared entry point that starts a city database update when the server reports a newer
 * city version than the local one.
 */
package com.talnetro.hrs100.ui.other;

import android.content.Context;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.dialog.UmengErrorPoster;
import com.talnetro.hrs100.network.GeneralNetwork;
import com.talnetro.hrs100.prefs.CityDatabase;

public class CityVersionUpdater {
    private static CityVersionUpdater instance;

    private CityVersionUpdater() {
    }

    public static synchronized CityVersionUpdater getInstance() {
        if (instance == null) {
            instance = new CityVersionUpdater();
        }
        return instance;
    }

    /**
     * Asks for the change history only when the stored version is lower than cityVersionNew,
     * starting at the stored version. For example, stored 5 and new 7 requests history from 5,
     * while 7 and 7 does nothing. Any exception is logged and posted as an API error instead of
     * propagating.
     */
    public void checkCityVersion(int cityVersionNew, CityDatabase operateCitiesDatabase, Context ctx) {
        try {
            int cityVersionDefault = operateCitiesDatabase.queryCityVersion();
            if (cityVersionDefault < cityVersionNew) {
                fetchCityData(operateCitiesDatabase, ctx, cityVersionDefault);
            }
        } catch (Exception e) {
            MLog.e("UpdateCityVersion", "handleCityVersion" + e.toString());
            UmengErrorPoster.postApiError(ctx, "cityVersion", e.toString());
        }
    }

    private void fetchCityData(CityDatabase operateCitiesDatabase, Context ctx, int cityVersion) {
        GeneralNetwork.getTimestamp().getCityDbChangeHistory(cityVersion, new CityVersionCallback(this, ctx, operateCitiesDatabase));
    }
}
