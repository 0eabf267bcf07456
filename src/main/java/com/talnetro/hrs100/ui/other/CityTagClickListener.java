/*
 * Chooses a city when its name view is tapped. CityItemClickListener attaches it to the first row
 * of a letter section and captures the city and position. Only the captured city is passed to
 * onCitySelected; the position is used for the log line alone.
 */
package com.talnetro.hrs100.ui.other;

import android.view.View;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.entity.EntityNewCity;

class CityTagClickListener implements View.OnClickListener {
    final CityItemClickListener outer;
    final int position;
    final EntityNewCity city;

    CityTagClickListener(CityItemClickListener outer, int position, EntityNewCity city) {
        this.outer = outer;
        this.position = position;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        MLog.i("CityChooseActivity", " onClick allCityLists.get(position).getName() = " + ((EntityNewCity) outer.activity.allCityList.get(position)).Name);
        outer.activity.onCitySelected(city);
    }
}
