/*
 * Receives the hot-city list request started by CityChooseActivity.loadHotCities. On success it
 * closes the progress dialog, appends the returned items to the activity's hotCityList and
 * notifies hotCityAdapter. A null body or empty item list leaves the list as it was. Failures are
 * left to HttpRequestCallback.
 */
package com.talnetro.hrs100.ui.other;

import android.content.Context;

import com.dxl.utils.utils.ListUtils;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dialog.DialogUtils2;
import com.talnetro.hrs100.dto.DtoHotCity;
import com.talnetro.hrs100.dto.DtoResult;

class HotCityCallback extends HttpRequestCallback<DtoHotCity> {

    final CityChooseActivity activity;

    HotCityCallback(CityChooseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onSuccessResult(DtoResult result) {
        DialogUtils2.closeProgressDialog();
        DtoHotCity hotCity = (DtoHotCity) result.dataObject;
        if (hotCity != null && !ListUtils.isEmpty(hotCity.itemList)) {
            // Items are appended rather than replacing the list, and the header grid sees them
            // because hotCityAdapter shares this list.
            activity.hotCityList.addAll(hotCity.itemList);
            activity.hotCityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailureResult(DtoResult result) {
        super.onFailureResult(result);
    }
}
