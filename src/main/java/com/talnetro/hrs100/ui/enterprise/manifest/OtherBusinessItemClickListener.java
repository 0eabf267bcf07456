/*
 * Handles taps in OtherBusinessFeeManifestActivity's business filter: it marks the tapped row
 * selected, picks the source list by tabType, copies that entry's bizCode into the activity and
 * refreshes the adapter with the same list. Tab 0 reads businessList, tab 1 businessOptions and
 * tab 2 otherBusinessOptions.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.entity.EntityBusinessPersonPayment;

/**
 * 点击其他业务账单下面的Item点击事件
 */
class OtherBusinessItemClickListener implements AdapterView.OnItemClickListener {

    final OtherBusinessFeeManifestActivity activity;

    OtherBusinessItemClickListener(OtherBusinessFeeManifestActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        activity.businessAdapter.setSelectedPosition(position);
        // position must index the list for the current tab. Any tabType other than 0, 1 or 2
        // leaves bizCode unchanged and skips the refresh, although the selected position was
        // already set above.
        switch (activity.tabType) {
            case 0:
                EntityBusinessPersonPayment entity = activity.businessList.get(position);
                activity.bizCode = entity.bizCode; //业务编号
                activity.businessAdapter.refresh(activity.businessList);
                break;
            case 1:
                EntityBusinessPersonPayment entity_no_payment = activity.businessOptions.get(position);
                activity.bizCode = entity_no_payment.bizCode;
                activity.businessAdapter.refresh(activity.businessOptions);
                break;
            case 2:
                EntityBusinessPersonPayment entity_payment = activity.otherBusinessOptions.get(position);
                activity.bizCode = entity_payment.bizCode;
                activity.businessAdapter.refresh(activity.otherBusinessOptions);
                break;
        }
    }
}
