/*
 * Requests a promotion link for the default city and shows it in a web view. getInstance lazily
 * creates one shared loader. loadGeneralize looks up the city id through DefaultCityResolver over
 * a new CityDatabase. It then passes type, city id and typeCode to PromotionNetwork with a
 * GeneralizeCallback that shows or hides the view.
 */
package com.talnetro.hrs100.ui.business.util;

import android.content.Context;

import com.talnetro.hrs100.network.PromotionNetwork;
import com.talnetro.hrs100.prefs.CityDatabase;
import com.talnetro.hrs100.ui.other.DefaultCityResolver;
import com.talnetro.hrs100.view.BaseWebView;

/**
 * 获取推广链接
 */
public class GeneralizeLoader {

	private static GeneralizeLoader instance;

	private GeneralizeLoader() {
	}

	public static GeneralizeLoader getInstance() {
		if (instance == null) {
			instance = new GeneralizeLoader();
		}
		return instance;
	}
	
	public void loadGeneralize(Context context, String type,final int typeCode, final BaseWebView webView){
		CityDatabase db=new CityDatabase(context);
		int cityId=new DefaultCityResolver(db).getDefaultCityId();
		PromotionNetwork.getTimestamp().getPromotionLink(type, cityId, typeCode, new GeneralizeCallback(this, context, webView));
	}
	

}
