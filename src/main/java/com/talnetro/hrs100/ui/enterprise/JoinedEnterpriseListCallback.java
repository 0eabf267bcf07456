/*
 * Saves the enterprise bindings returned by the server into EnterpriseBindInfoCache and posts
 * updateEnterpriseInfo on the default EventBus to notify subscribers.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dto.DtoAddEnterpriseList;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.storage.EnterpriseBindInfoCache;

class JoinedEnterpriseListCallback extends HttpRequestCallback<DtoAddEnterpriseList> {
    final EnterpriseDataLoader loader;

    JoinedEnterpriseListCallback(EnterpriseDataLoader loader, Context context) {
        super(context);
        this.loader = loader;
    }

    @Override
    public void onSuccessResult(DtoResult t) {
        DtoAddEnterpriseList d = (DtoAddEnterpriseList) t.dataObject;
        // Null or empty results are ignored: the cache keeps its previous bindings and no event is
        // posted.
        if (d != null && !ListUtils.isEmpty(d.itemList)) {
            EnterpriseBindInfoCache.getInstance()
                    .saveBindInfos(d.itemList);
            org.greenrobot.eventbus.EventBus.getDefault().post(ConstantsState.EventBusMsgWhatEnum.updateEnterpriseInfo);
        }
    }
}
