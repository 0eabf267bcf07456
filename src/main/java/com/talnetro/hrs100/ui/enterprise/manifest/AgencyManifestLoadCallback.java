/*
 * Handles the HTTP response for the agency manifest list by storing the decoded list on the
 * activity and switching the screen to its loaded or error state.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoBusinessSAIManifestList;
import com.talnetro.hrs100.dto.DtoResult;

class AgencyManifestLoadCallback extends HttpRequestCallback<DtoBusinessSAIManifestList> {
    final EnterpriseAgencyManifestActivity activity;

    AgencyManifestLoadCallback(EnterpriseAgencyManifestActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.dto = (DtoBusinessSAIManifestList) result.dataObject;
        // A null body or a totalCount of zero takes the same path as a failed request.
        if(activity.dto != null && activity.dto.totalCount > 0) {
            activity.showLoadSuccess();
        } else {
            onFailureResult(result);
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        // Base class handling runs first, then the activity shows its error state; this is reached
        // for real failures and for empty results sent here from onSuccessResult.
        super.onFailureResult(result);
        activity.showLoadError();
    }
}
