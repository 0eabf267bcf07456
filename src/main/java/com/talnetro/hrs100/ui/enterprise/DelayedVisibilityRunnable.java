/*
 * Posted on the fragment's handler after a page load. It shows the fragment's swipe-refresh layout
 * and hides its default web view, reaching both through the listener's fragment.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.view.View;

class DelayedVisibilityRunnable implements Runnable {

    final ServiceFragmentWebListener parent;

    DelayedVisibilityRunnable(ServiceFragmentWebListener listener){
        parent = listener;
    }

    @Override
    public void run() {
        parent.fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
        parent.fragment.baseDefaultWebView.setVisibility(View.GONE);
    }
}
