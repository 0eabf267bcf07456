/*
 * Reacts to a tap on a hot city by logging its name and asking the adapter's activity to load
 * cities for that city's Id, with an empty second argument. The tapped position indexes the
 * adapter's hotCities list directly.
 */
package com.talnetro.hrs100.ui.other;

import android.view.View;
import android.widget.AdapterView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.entity.EntityCity;

class CityHotItemClickListener implements AdapterView.OnItemClickListener {
    final CityChooseActivity.CityListAdapter adapter;

    CityHotItemClickListener(CityChooseActivity.CityListAdapter paramCityListAdapter) {
        this.adapter = paramCityListAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        MLog.i("ListAdapter", " onItemClick cityHotList.get(position).getName() = " + ((EntityCity) this.adapter.hotCities.get(paramInt)).name);
        adapter.activity.loadCities(((EntityCity) this.adapter.hotCities.get(paramInt)).Id, "");
    }
}
