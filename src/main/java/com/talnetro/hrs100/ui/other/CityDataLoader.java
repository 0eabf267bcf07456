/*
 * Calls CityChooseActivity.loadCityList on whatever thread runs it; the activity runs it on a new
 * Thread so the database load happens off the UI thread.
 */
package com.talnetro.hrs100.ui.other;

// 异步加载城市数据
class CityDataLoader implements Runnable {

    final CityChooseActivity activity;

    CityDataLoader(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadCityList();
    }
}
