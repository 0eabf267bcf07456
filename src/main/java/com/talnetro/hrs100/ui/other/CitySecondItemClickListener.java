/*
 * Finishes city selection when a second-level city is tapped. It packs that city under "city" and
 * the earlier first-level choice under "province", returns the bundle as the activity's result and
 * closes the screen.
 */
package com.talnetro.hrs100.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.entity.EntityCity;

class CitySecondItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    CitySecondItemClickListener(SelectCityActivity paramSelectCityActivity) {
        this.activity = paramSelectCityActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        this.activity.selectedSecondCity = ((EntityCity) this.activity.secondCities.get(paramInt));
        this.activity.savedBundle = new Bundle();
        this.activity.savedBundle.putSerializable("city", this.activity.selectedSecondCity);
        this.activity.savedBundle.putSerializable("province", this.activity.selectedFirstCity);
        // -1 is Activity.RESULT_OK, so the caller sees a successful pick.
        this.activity.setResult(-1, new Intent().putExtras(this.activity.savedBundle));
        this.activity.finish();
    }
}
