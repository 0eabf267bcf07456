/*
 * Handles taps on the full city list, whose position 0 is the hot-city header and is ignored. A
 * row whose letter label is visible is not chosen on that tap. Instead a CityTagClickListener is
 * put on its name view, so a later tap on the name chooses it. Every other city row is passed
 * straight to onCitySelected.
 */
package com.talnetro.hrs100.ui.other;

import android.view.View;
import android.widget.AdapterView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.entity.EntityNewCity;

/**
 * 点击城市
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {

    final CityChooseActivity activity;

    CityItemClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 1) {
              // The position indexes allCityList directly, which works because the list adapter
              // shows that same list, header included.
              final EntityNewCity entityNewCity = (EntityNewCity) activity.allCityList.get(position);
            MLog.i("CityChooseActivity", " onItemClick entityNewCity = " + entityNewCity);
            CityChooseActivity.CityListAdapter.CityViewHolder viewHolder = (CityChooseActivity.CityListAdapter.CityViewHolder) view.getTag();
            // The view holder is the tag getView set on city rows, and a visible alphaView marks
            // the first row of a letter section.
            if (viewHolder != null && viewHolder.alphaView.getVisibility() == View.VISIBLE) {
                viewHolder.nameView.setOnClickListener(new CityTagClickListener(this, position, entityNewCity));
            } else {
                MLog.i("CityChooseActivity", " onClick allCityLists.get(position).getName()2 = " + ((EntityNewCity) activity.allCityList.get(position)).Name);
                activity.onCitySelected(entityNewCity);
            }
        }
    }
}
