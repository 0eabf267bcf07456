/*
 * Chrome client that holds a WebsiteQueryGuideITActivity reference and overrides onReceivedTitle
 * only to defer to the default WebChromeClient behavior.
 */
package com.talnetro.hrs100.ui.tools;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebsiteQueryGuideITChromeClient extends WebChromeClient {
	
	final WebsiteQueryGuideITActivity activity;
	
	WebsiteQueryGuideITChromeClient(WebsiteQueryGuideITActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
