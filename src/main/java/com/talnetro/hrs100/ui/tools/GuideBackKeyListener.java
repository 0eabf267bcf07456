/*
 * Key listener that uses the release of the Back key to undo one layer of the guide screen at a
 * time: first it hides the menu detail panel, else it hides the loading panel, else it steps the
 * web view back one page.
 */
package com.talnetro.hrs100.ui.tools;

import android.view.KeyEvent;
import android.view.View;

class GuideBackKeyListener implements View.OnKeyListener {
	
	final WebsiteQueryGuideITActivity activity;
		
	GuideBackKeyListener(WebsiteQueryGuideITActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if(activity.menuDetailLayout.getVisibility() == View.VISIBLE) {
				activity.menuDetailLayout.setVisibility(View.GONE);
				return true;
			} else if(activity.loadingLayout.getVisibility() == View.VISIBLE) {
				activity.loadingLayout.setVisibility(View.GONE);
				return true;
			} else if(activity.otherServiceWebView.canGoBack()) {
				activity.otherServiceWebView.goBack();
				return true;
			}
		}
		// Returning false for other keys, for key-down events, or when there is nothing to undo
		// lets the default Back handling run.
		return false;
	}
}
