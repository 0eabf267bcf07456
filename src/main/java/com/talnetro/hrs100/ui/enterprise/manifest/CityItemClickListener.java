/*
 * Handles a tap in ServiceFeeManifestActivity's city list by recording the tapped city's cityId
 * and redrawing the adapter with that row marked selected.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.entity.EntityPayCity;

/**
 * 服务费账单城市Item点击事件
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {

    final ServiceFeeManifestActivity activity;

    CityItemClickListener(ServiceFeeManifestActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes cityList directly, so that list must line up with the adapter's rows
        // with no header offset.
        activity.cityId = ((EntityPayCity) activity.cityList.get(position)).cityId;

        activity.cityAdapter.setSelectedPosition(position);
        activity.cityAdapter.refresh(activity.cityList);
    }
}
