/*
 * Same flow as the general business list callback, but it rebuilds otherBusinessOptions, the
 * option list that OtherBusinessItemClickListener reads when tabType is 2. The items also go into
 * businessList, which both callbacks share.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Context;
import android.view.View;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralBusinessList;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityBusinessPersonPayment;

/**
 * 通用业务列表请求回调
 */
class GeneralBusinessOtherListCallback extends HttpRequestCallback<DtoGeneralBusinessList> {

    final OtherBusinessFeeManifestActivity activity;

    GeneralBusinessOtherListCallback(OtherBusinessFeeManifestActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult json) {
        DtoGeneralBusinessList dtoGeneralBusinessList = (DtoGeneralBusinessList) json.dataObject;
        if (dtoGeneralBusinessList != null) {
            if (!ListUtils.isEmpty(dtoGeneralBusinessList.itemList)) {

                activity.businessSelectLayout.setVisibility(View.VISIBLE);
                // Clearing first keeps exactly one leading entry with an empty bizCode, so tapping
                // position 0 on that tab sets bizCode to an empty string; the received items start
                // at position 1.
                activity.otherBusinessOptions.clear();
                activity.businessList.addAll(dtoGeneralBusinessList.itemList);
                activity.otherBusinessOptions.add(new EntityBusinessPersonPayment("", "全部"));
                activity.otherBusinessOptions.addAll(dtoGeneralBusinessList.itemList);
            }
        }
    }
}
