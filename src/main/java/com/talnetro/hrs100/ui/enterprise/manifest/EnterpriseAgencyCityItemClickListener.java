/*
 * Records the tapped city as EnterpriseAgencyManifestActivity's defaultCityId and marks that row
 * selected in the city adapter.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

import android.view.View;
import android.widget.AdapterView;

import com.talnetro.hrs100.entity.EntityPayCity;

/**
 * 城市列表Item的监听事件
 */
class EnterpriseAgencyCityItemClickListener implements AdapterView.OnItemClickListener {

    final EnterpriseAgencyManifestActivity activity;

    EnterpriseAgencyCityItemClickListener(EnterpriseAgencyManifestActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        activity.defaultCityId = ((EntityPayCity) activity.cityList.get(position)).cityId;
        // The selection is stored first, and refresh then passes the same cityList that the tapped
        // position was read from.
        activity.cityAdapter.setSelectedPosition(position);
        activity.cityAdapter.refresh(activity.cityList);
    }
}
