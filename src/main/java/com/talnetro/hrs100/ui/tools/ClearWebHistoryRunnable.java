/*
 * Runnable that, when run, clears the back and forward history of the activity's
 * otherServiceWebView.
 */
package com.talnetro.hrs100.ui.tools;

class ClearWebHistoryRunnable  implements Runnable {
	
	final WebsiteQueryGuideITActivity activity;
	
	ClearWebHistoryRunnable(WebsiteQueryGuideITActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.otherServiceWebView.clearHistory();
	}
}
