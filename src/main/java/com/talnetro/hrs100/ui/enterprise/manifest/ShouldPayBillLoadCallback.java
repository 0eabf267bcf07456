/*
 * Fills the should-pay bill summary from the HTTP response: the handled person count, three money
 * fields, then either the record list or the empty state. A null body is ignored by this override.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.dxl.utils.utils.NumberUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoEnterpriseBusinessManifestList;
import com.talnetro.hrs100.dto.DtoResult;

class ShouldPayBillLoadCallback extends HttpRequestCallback<DtoEnterpriseBusinessManifestList> {
    final EnterpriseShouldPayBillActivity activity;

    ShouldPayBillLoadCallback(EnterpriseShouldPayBillActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        activity.dto = (DtoEnterpriseBusinessManifestList) result.dataObject;
        if (activity.dto != null) {
            // The count is shown with a 人 suffix, e.g. 3 becomes "3人".
            activity.handleCountText.setText(activity.dto.person+"人");
            // The see-more link is hidden when no person was handled and shown otherwise.
            if (activity.dto.person == 0) {
                activity.seeMoreText.setVisibility(View.GONE);
            } else {
                activity.seeMoreText.setVisibility(View.VISIBLE);
            }
            // Unlike the business manifest, the total field shows agentMoney alone rather than a
            // sum, and the agency field below shows balance rather than agentMoney.
            activity.totalMoneyTagText.setText(""+NumberUtils.formatFloatNumber(activity.dto.agentMoney));
            activity.collectionMoneyText.setText(""+NumberUtils.formatFloatNumber(activity.dto.collectionMoney));
            activity.agencyMoneyText.setText(""+NumberUtils.formatFloatNumber(activity.dto.balance));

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
