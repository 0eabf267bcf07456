/*
 * Stores a URL from the server reply in both activity.redirectUrl and the static
 * BaseApplication.pendingTag.
 */
package com.talnetro.hrs100.ui.account;

import android.content.Context;
import android.text.TextUtils;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralize;
import com.talnetro.hrs100.dto.DtoResult;

class GeneralizeUrlCallback extends HttpRequestCallback<DtoGeneralize> {

    final AccountTopUpActivity activity;

    GeneralizeUrlCallback(AccountTopUpActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DtoGeneralize dto = (DtoGeneralize) result.dataObject;
        // A null dto or an empty url goes to onFailureResult. Since that is overridden empty,
        // nothing is stored and the base failure handling is skipped.
        if (dto == null || TextUtils.isEmpty(dto.url))
            onFailureResult(result);
        else {
            activity.redirectUrl = dto.url;
            BaseApplication.pendingTag = dto.url;
        }
    }

    /**
     * This empty override replaces HttpRequestCallback's failure handling with nothing, for real
     * failures as well as empty replies.
     */
    @Override
    public void onFailureResult(DtoResult result) {
    }
}
