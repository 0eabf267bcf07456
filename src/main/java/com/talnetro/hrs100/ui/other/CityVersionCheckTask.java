/*
 * Applies a downloaded list of city changes to the local city database in the order received. Each
 * entry whose change text contains "where" or "insert" is passed with its version to
 * executeCityUpdateSql. A false return is reported as a CityUpdateError analytics event carrying
 * that version, and the loop goes on to the next entry.
 */
package com.talnetro.hrs100.ui.other;

import android.text.TextUtils;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.dto.DtoCityVersion;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityCityVersion;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class CityVersionCheckTask implements Runnable {
    final CityVersionCallback parent;
    final DtoResult result;

    CityVersionCheckTask(CityVersionCallback paramCityVersionCallback, DtoResult paramDtoResult) {
        this.parent = paramCityVersionCallback;
        this.result = paramDtoResult;
    }

    @Override
    public void run() {
        MLog.i("UpdateCityVersion", "run dtoResult = " + this.result);
        DtoCityVersion localDtoCityVersion = (DtoCityVersion) this.result.dataObject;
        // A missing data object or an empty item list ends the run with nothing applied.
        if (localDtoCityVersion != null && !ListUtils.isEmpty(localDtoCityVersion.itemList)) {
            for (EntityCityVersion localEntityCityVersion : localDtoCityVersion.itemList) {
                String str = localEntityCityVersion.changeString;
                // Change text that is empty, or that holds neither word, is skipped without any
                // report.
                if (!TextUtils.isEmpty(str) && ((str.contains("where")) || (str.contains("insert")))) {
                    boolean isSuccess = this.parent.operateCitiesDatabase.executeCityUpdateSql(str, localEntityCityVersion.version);
                    if (!isSuccess) {
                        HashMap<String, String> localHashMap = new HashMap<String, String>();
                        localHashMap.put("version", String.valueOf(localEntityCityVersion.version));
                        MobclickAgent.onEvent(this.parent.context, "CityUpdateError", localHashMap);
                    }
                }
            }
        }
    }
}
