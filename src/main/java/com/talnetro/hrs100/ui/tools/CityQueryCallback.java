/*
 * Handles the reply to a city lookup for WebsiteQueryGuideITActivity and writes the returned city
 * info, its task code and the displayed name into the activity's fields. A null payload goes down
 * the failure path. Both paths end in showCityQuery, with the city name on success or an empty
 * string otherwise.
 */
package com.talnetro.hrs100.ui.tools;

import android.content.Context;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.dto.DtoSearchBusinessCityInfo;
import com.talnetro.hrs100.entity.EntityNewCity;

class CityQueryCallback extends HttpRequestCallback<DtoSearchBusinessCityInfo> {

	final WebsiteQueryGuideITActivity activity;
	
	CityQueryCallback(WebsiteQueryGuideITActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onStarted() {
		
	}
	
	@Override
	public void onSuccessResult(DtoResult rs) {
		activity.cityInfo = (DtoSearchBusinessCityInfo) rs.dataObject;
		if(activity.cityInfo == null) {
			onFailureResult(rs);
		} else {
			EntityNewCity city = activity.queryHelper.queryCity(activity.cityInfo.cityId, "");
			// taskCode is looked up from the same cityId as the city record, so it matches
			// cityInfo.
			activity.taskCode = activity.queryHelper.queryCityCode(activity.cityInfo.cityId);
			
			activity.cityNameText.setText(city.SecondName + " " + city.Name);
			activity.showCityQuery(city.Name);
		}
	}
	
	@Override
	public void onFailureResult(DtoResult rs) {
		super.onFailureResult(rs);
		activity.showCityQuery("");
	}
}
