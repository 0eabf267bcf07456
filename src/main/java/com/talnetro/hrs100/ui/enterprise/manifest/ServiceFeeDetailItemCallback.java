/*
 * Replaces ServiceFeeManifestDetailActivity's items with the history service-fee item response and
 * redraws its adapter. Either list being non-empty is enough to proceed; items is cleared once and
 * filled from a single source.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoServiceFeeManifestItemList;
import com.talnetro.hrs100.entity.EntityServiceFeeOtherInfo;
import com.talnetro.hrs100.entity.EntityServiceFeeUserInfo;

import java.util.List;

/**
 * 历史交易服务费账单明细的回调函数
 */
class ServiceFeeDetailItemCallback extends HttpRequestCallback<DtoServiceFeeManifestItemList> {

    final ServiceFeeManifestDetailActivity activity;

    ServiceFeeDetailItemCallback(ServiceFeeManifestDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(DtoResult json) {
        DtoServiceFeeManifestItemList dtoServiceFeeManifestItemList = (DtoServiceFeeManifestItemList) json.dataObject;
        if (dtoServiceFeeManifestItemList != null &&
                (!ListUtils.isEmpty(dtoServiceFeeManifestItemList.itemList) || (!ListUtils.isEmpty(dtoServiceFeeManifestItemList.otherItemList)))) {
            List<EntityServiceFeeUserInfo> itemList = dtoServiceFeeManifestItemList.itemList;
            List<EntityServiceFeeOtherInfo> otherItemList = dtoServiceFeeManifestItemList.otherItemList;

            activity.items.clear();
            // itemList wins when it has entries; otherwise otherItemList is used, which the outer
            // check guarantees is non-empty here. Because items is a List<Object>, either element
            // type can be stored in it.
            if (!ListUtils.isEmpty(itemList)) {
                activity.items.addAll(itemList);
            } else {
                activity.items.addAll(otherItemList);
            }

            activity.adapter.setItems(activity.items);
            activity.adapter.notifyDataSetChanged();
        }
    }

}
