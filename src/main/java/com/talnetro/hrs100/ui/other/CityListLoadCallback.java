/*
 * Fills the first-level city list from the server reply, prepares an empty second-level list, then
 * starts loading the children of the first entry. It leaves the activity with both adapters
 * attached and selectedFirstCity set, which is the state the item-click listeners and the sub-list
 * callback read.
 */
package com.talnetro.hrs100.ui.other;

import android.content.Context;

import com.talnetro.hrs100.R;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoCity;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.entity.EntityCity;

import java.util.ArrayList;

class CityListLoadCallback extends HttpRequestCallback<DtoCity> {
    final SelectCityActivity activity;

    CityListLoadCallback(SelectCityActivity paramSelectCityActivity, Context paramContext) {
        super(paramContext);
        this.activity = paramSelectCityActivity;
    }

    @Override
    public void onSuccessResult(DtoResult<DtoCity> paramDtoResult) {
        DtoCity localDtoCity = (DtoCity) paramDtoResult.dataObject;
        this.activity.firstCities = localDtoCity.itemList;
        this.activity.firstAdapter = this.activity.new FirstCityAdapter(this.activity.listFirstClasses, this.activity.firstCities, R.layout.list_item_first_classes);
        // Row 0 is highlighted to match selectedFirstCity, which is also the first entry.
        this.activity.firstAdapter.setSelectedPosition(0);
        this.activity.listFirstClasses.setAdapter(this.activity.firstAdapter);
        // secondAdapter must exist before loadSecondCities runs, because the sub-list reply
        // refreshes it in place.
        this.activity.secondCities = new ArrayList<>();
        this.activity.secondAdapter = this.activity.new SecondCityAdapter(this.activity.listSecondClasses, this.activity.secondCities, R.layout.list_item_second_classes);
        this.activity.selectedFirstCity = ((EntityCity) this.activity.firstCities.get(0));
        this.activity.listSecondClasses.setAdapter(this.activity.secondAdapter);
        this.activity.loadSecondCities(this.activity.selectedFirstCity.Id);
    }
}
