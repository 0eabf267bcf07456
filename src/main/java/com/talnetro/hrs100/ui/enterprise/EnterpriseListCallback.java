/*
 * Stores the enterprise list returned by the server in the enterprise cache and announces it: it
 * flags the identity-choice screen for refresh and posts updateCreateEnterprise on the default
 * EventBus.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsState;
import com.talnetro.hrs100.dto.DtoMyManageEnterprise;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.storage.EnterpriseCache;
import com.talnetro.hrs100.ui.base.EnterpriseIdentityChooseActivity;

class EnterpriseListCallback extends HttpRequestCallback<DtoMyManageEnterprise> {
    final EnterpriseDataLoader loader;

    EnterpriseListCallback(EnterpriseDataLoader loader, Context context) {
        super(context);
        this.loader = loader;
    }

    @Override
    public void onSuccessResult(DtoResult t) {
        DtoMyManageEnterprise d = (DtoMyManageEnterprise) t.dataObject;
        // A null payload or an empty list leaves the cache as it was and posts no event, so an
        // empty reply here does not clear stored enterprises.
        if (d != null && !ListUtils.isEmpty(d.itemList)) {
            EnterpriseCache.getInstance()
                    .saveEnterprises(d.itemList);
            EnterpriseIdentityChooseActivity.needRefresh = true;
            org.greenrobot.eventbus.EventBus.getDefault().post(ConstantsState.EventBusMsgWhatEnum.updateCreateEnterprise);
        }
    }
}
