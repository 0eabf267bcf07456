/*
 * Handles the enterprise token response for EnterpriseServiceWebFragment. When a token arrives it
 * is stored on BaseApplication, both as a field and through setAccessToken. The fragment then
 * loads enterprise info, prompts are checked and the company account is refreshed, in that order.
 * A null payload does nothing.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.dto.DtoEnterpriseToken;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.observer.CompanyAccountManager;
import com.talnetro.hrs100.ui.prompt.PromptDialogs;

/**
 * 加载企业账号的回调
 */

class EnterpriseTokenCallback extends HttpRequestCallback<DtoEnterpriseToken> {

    final EnterpriseServiceWebFragment fragment;

    EnterpriseTokenCallback(EnterpriseServiceWebFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResult(DtoResult item) {

        DtoEnterpriseToken dtoEnterpriseToken = (DtoEnterpriseToken) item.dataObject;
        if (dtoEnterpriseToken != null) {
            BaseApplication.accessToken = dtoEnterpriseToken.token;
            BaseApplication.setAccessToken(dtoEnterpriseToken.token);

            // These three calls run only after the token has been stored in both places.
            fragment.loadEnterpriseInfo();

            PromptDialogs.getInstance().checkPrompts(context,false);

            CompanyAccountManager.getInstance().refreshCompanyAccount(context);
        }

    }
}
