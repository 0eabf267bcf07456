/*
 * Stores the JWT from a token request in app preferences when the response carries a token object.
 * Failures are ignored, and the held NetworkUserAccount is never read here.
 */
package com.talnetro.hrs100.network;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSearchToken;

class JwtTokenCallback extends HttpRequestCallback<DtoSearchToken> {

    final NetworkUserAccount networkAccount;

    JwtTokenCallback(NetworkUserAccount networkAccount, Context context) {
        super(context);
        this.networkAccount = networkAccount;
    }

    @Override
    public void onSuccessResult(DtoResult dtoResult) {
        // dataObject is cast with no type check, so the request must decode into DtoSearchToken.
        DtoSearchToken searchToken = (DtoSearchToken) dtoResult.dataObject;
        if (searchToken != null) {
            BaseApplication.appPreferences.setJwtToken(searchToken.task_agency_jwt); //任务代理{jwt签名}
        }
    }

    @Override
    public void onFailureResult(DtoResult dtoResult) {

    }
}
