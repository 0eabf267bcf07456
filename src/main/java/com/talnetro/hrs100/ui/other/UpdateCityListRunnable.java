/*
 * Attaches the city list adapter and hides the loading layout. createAdapters posts it with
 * runOnUiThread after the background load, because views may only be touched on the UI thread.
 */
package com.talnetro.hrs100.ui.other;

import android.view.View;

//更新列表
class UpdateCityListRunnable implements Runnable {

    final CityChooseActivity activity;

    UpdateCityListRunnable(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads activity.adapter when it runs, so it attaches the adapter built just before the
        // post.
        activity.listAllCities.setAdapter(activity.adapter);
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
