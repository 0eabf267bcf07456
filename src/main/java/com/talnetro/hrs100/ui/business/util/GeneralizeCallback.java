/*
 * Receives the promotion-link reply for a request made by GeneralizeLoader. It points the given
 * web view at the returned URL and shows it, or hides the view when no URL arrives or the request
 * fails.
 */
package com.talnetro.hrs100.ui.business.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.dto.DtoGeneralize;
import com.talnetro.hrs100.dto.DtoResult;
import com.talnetro.hrs100.view.BaseWebView;

class GeneralizeCallback extends HttpRequestCallback<DtoGeneralize>{

	final BaseWebView webView;
	final GeneralizeLoader loader;
	
	GeneralizeCallback(GeneralizeLoader loader, Context context, BaseWebView webView) {
		super(context);
		this.loader = loader;
		this.webView=webView;
	}
	
	@Override
	public void onSuccessResult(DtoResult dtoResult) {
		DtoGeneralize generalize=(DtoGeneralize)dtoResult.dataObject;
		// Only a non-null payload with a non-empty url is loaded. Anything else goes through
		// onFailureResult, which hides the web view.
		if(generalize!=null && !TextUtils.isEmpty(generalize.url) ){
			webView.loadUrl(generalize.url);
			webView.setVisibility(View.VISIBLE);
			return;
		}
		onFailureResult(dtoResult);
	}
	
	@Override
	public void onFailureResult(DtoResult dtoResult) {
		// This override does not call super, so a failure only hides the web view.
		webView.setVisibility(View.GONE);
	}

}
