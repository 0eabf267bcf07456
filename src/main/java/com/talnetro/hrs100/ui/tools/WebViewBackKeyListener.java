/*
 * Key listener that, when Back is pressed and otherServiceWebView has history, hands control to
 * the activity's onBackWebView and consumes the event. In every other case it returns false so
 * that default handling runs.
 */
package com.talnetro.hrs100.ui.tools;

import android.view.KeyEvent;
import android.view.View;

class WebViewBackKeyListener implements View.OnKeyListener {
	
	final WebsiteQueryGuideITActivity activity;
	
	WebViewBackKeyListener(WebsiteQueryGuideITActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Acts on ACTION_DOWN, while GuideBackKeyListener acts on ACTION_UP.
		if(event.getAction() == KeyEvent.ACTION_DOWN) {
			boolean canGoBack = activity.otherServiceWebView.canGoBack();
			if(keyCode == KeyEvent.KEYCODE_BACK && canGoBack) {
				activity.onBackWebView(activity.otherServiceWebView);
				return true;
			}
		}
		return false;
	}
}
