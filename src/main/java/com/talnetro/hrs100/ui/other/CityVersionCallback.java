/*
 * Receives the city change history requested by CityVersionUpdater. A successful reply goes to a
 * CityVersionCheckTask on a new thread, which applies the changes to the given CityDatabase. A
 * failed reply is reported as a CityUpdateError analytics event.
 */
package com.talnetro.hrs100.ui.other;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoCityVersion;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class CityVersionCallback extends HttpRequestCallback<DtoCityVersion> {
    final CityVersionUpdater updater;
    final CityDatabase operateCitiesDatabase;

    CityVersionCallback(CityVersionUpdater updater, Context paramContext, CityDatabase paramOperateCitiesDatabase) {
        super(paramContext);
        this.updater = updater;
        this.operateCitiesDatabase = paramOperateCitiesDatabase;
    }

    /**
     * Left empty, so nothing runs when this request starts.
     */
    @Override
    public void onStarted() {
    }

    @Override
    public void onSuccessResult(DtoResult<DtoCityVersion> dtoResult) {
        // The changes are applied on a fresh thread, away from the thread that delivers the reply.
        Thread localThread = new Thread(new CityVersionCheckTask(this, dtoResult));
        localThread.start();
    }

    @Override
    public void onFailureResult(DtoResult<DtoCityVersion> dtoResult) {
        HashMap<String, String> localHashMap = new HashMap<String, String>();
        // Here the version value is -100, while the check task fills in a real change version, so
        // the two kinds of error can be told apart.
        localHashMap.put("version", String.valueOf(-100));
        MobclickAgent.onEvent(context, "CityUpdateError", localHashMap);
    }
}
