/*
 * Receives the old account info that EnterpriseServiceWebFragment requests. The success handler
 * casts the payload to DtoOldAccount and checks it and its item for null without changing any
 * state.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoOldAccount;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 加载旧账号信息的回调
 */

class OldAccountCallback extends HttpRequestCallback<DtoOldAccount> {

    final EnterpriseServiceWebFragment fragment;

    OldAccountCallback(EnterpriseServiceWebFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult item) {

        DtoOldAccount oldAccountInfo = (DtoOldAccount) item.dataObject;
        if (oldAccountInfo != null) {
            if(oldAccountInfo.item!=null){
            }
        }
    }

    /**
     * Replaces the base failure handling with nothing, so a failed load is silent.
     */
    @Override
    public void onFailureResult(DtoResult item) {
    }
}
