/*
 * Reacts to a tap in the first-level city list by highlighting the tapped row, storing that city
 * as selectedFirstCity and requesting its second-level cities by Id.
 */
package com.talnetro.hrs100.ui.other;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.entity.EntityCity;

class CityFirstItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    CityFirstItemClickListener(SelectCityActivity paramSelectCityActivity) {
        this.activity = paramSelectCityActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        this.activity.firstAdapter.setSelectedPosition(paramInt);
        this.activity.firstAdapter.notifyDataSetChanged();
        // Stored before the load so that a later pick in the second list can return it as the
        // province.
        this.activity.selectedFirstCity = ((EntityCity) this.activity.firstCities.get(paramInt));
        this.activity.loadSecondCities(this.activity.selectedFirstCity.Id);
    }
}
