/*
 * Puts the server's sub-city reply into the activity's second list and refreshes its adapter in
 * place.
 */
package com.talnetro.hrs100.ui.other;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoCity;
import com.talnetro.hrs100.dto.DtoResult;

class CitySubListCallback extends HttpRequestCallback<DtoCity> {
    final SelectCityActivity activity;

    CitySubListCallback(SelectCityActivity paramSelectCityActivity, Context paramContext) {
        super(paramContext);
        this.activity = paramSelectCityActivity;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoCity> paramDtoResult) {
        DtoCity localDtoCity = (DtoCity) paramDtoResult.dataObject;
        // selectCityType 2 takes thirdCityList and any other type takes secondCityList. The list
        // is replaced before the refresh, so taps in CitySecondItemClickListener index the same
        // list the adapter shows.
        if (this.activity.selectCityType == 2) {
            this.activity.secondCities = localDtoCity.thirdCityList;
        } else {
            this.activity.secondCities = localDtoCity.secondCityList;
        }
        this.activity.secondAdapter.refresh(this.activity.secondCities);
    }
}
