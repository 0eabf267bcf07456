/*
 * Moves the user on after the enterprise papers basic info has been submitted. A successful result
 * opens EnterpriseLegalPersonInfoActivity with the activity's orgId as the "orgID" extra. Failures
 * fall to the base HttpRequestCallback.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;
import android.content.Intent;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;

/**
 * 企业资质基本信息 提交回调
 */

class EnterprisePapersCallback extends HttpRequestCallback{

    final EnterprisePapersInfoActivity activity;

    EnterprisePapersCallback(EnterprisePapersInfoActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult item){
        // context comes from the base class, and the response payload is not read.
        activity.startActivity(new Intent(context,EnterpriseLegalPersonInfoActivity.class)
                .putExtra("orgID",activity.orgId));
    }
}
