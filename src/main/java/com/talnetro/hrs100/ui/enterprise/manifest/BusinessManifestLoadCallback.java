/*
 * Fills the business manifest summary from the HTTP response: the handled person count, the total,
 * collection and agency amounts, then either the record list or the empty state. A null body is
 * ignored by this override.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseBusinessManifestList;
import com.talnetro.hrs100.dto.DtoResult;

class BusinessManifestLoadCallback extends HttpRequestCallback<DtoEnterpriseBusinessManifestList> {
    final EnterpriseBusinessManifestActivity activity;

    BusinessManifestLoadCallback(EnterpriseBusinessManifestActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.dto = (DtoEnterpriseBusinessManifestList) result.dataObject;
        if (activity.dto != null) {
            // The count is shown with a 人 suffix, e.g. 12 becomes "12人".
            activity.handleCountText.setText(activity.dto.person + "人");
            // The see-more link is hidden when no person was handled and shown otherwise.
            if (activity.dto.person == 0) {
                activity.seeMoreText.setVisibility(View.GONE);
            } else {
                activity.seeMoreText.setVisibility(View.VISIBLE);
            }
            // The total is the sum of agentMoney and collectionMoney, e.g. 120.5 and 30 give 150.5
            // before formatting; the empty string prefix turns the result into text.
            activity.totalMoneyTagText.setText("" + NumberUtils.formatFloatNumber(activity.dto.agentMoney + activity.dto.collectionMoney));
            activity.collectionMoneyText.setText("" + NumberUtils.formatFloatNumber(activity.dto.collectionMoney));
            activity.agencyMoneyText.setText("" + NumberUtils.formatFloatNumber(activity.dto.agentMoney));

            // Records are shown only when itemList has entries; otherwise the no-records state is
            // shown.
            if (!ListUtils.isEmpty(activity.dto.itemList)) {
                activity.showRecords();
            } else {
                activity.showNoRecords();
            }
        }
    }
}
