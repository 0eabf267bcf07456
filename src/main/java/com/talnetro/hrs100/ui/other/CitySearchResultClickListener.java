/*
 * Handles a tap on a search result. It clears the search box, shows the full list and the letter
 * bar again, and hides the result views. Then it chooses the tapped city from cityResultList
 * through onCitySelected.
 */
package com.talnetro.hrs100.ui.other;

import android.view.View;
import android.widget.AdapterView;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.entity.EntityNewCity;

// 点击搜索的城市
class CitySearchResultClickListener implements AdapterView.OnItemClickListener {

    final CityChooseActivity activity;

    CitySearchResultClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing the text makes CitySearchWatcher run its empty-text branch, which does not
        // clear cityResultList. The position read below still finds the tapped city.
        activity.searchEdit.setText("");
        activity.letterListView.setVisibility(View.VISIBLE);
        activity.listAllCities.setVisibility(View.VISIBLE);
        activity.listResultCities.setVisibility(View.GONE);
        activity.noSearchResultText.setVisibility(View.GONE);
        EntityNewCity city = activity.cityResultList.get(position);
        MLog.i("CityChooseActivity", " onClick cityResultList.get(position).getName() = " + ((EntityNewCity) activity.cityResultList.get(position)).Name);
        activity.onCitySelected(city);
    }
}
