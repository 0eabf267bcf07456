/*
 * Tracks whether the app is in the foreground by counting activities that are started but not yet
 * stopped in BaseApplication.activityStartCount, and records the most recently started activity on
 * the application. When the count rises from 0 to 1 while BaseApplication.shouldReconnect is set,
 * it requests app info and hands the reply to a VersionCheckCallback bound to that activity.
 */
package com.talnetro.hrs100.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.network.GeneralNetwork;

//监听app前后台的切换
class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final BaseApplication application;

    ActivityLifecycleListener(BaseApplication baseApplication) {
        this.application = baseApplication;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Updated on every start, so currentActivity holds the activity started last, which may
        // not be the one on top after a later stop.
        application.currentActivity = activity;

        // A count of 1 right after incrementing means the app went from no started activities to
        // one, i.e. it came back from the background; switching between two activities keeps the
        // count above 1 because the new one starts before the old one stops.
        BaseApplication.activityStartCount++;
        Log.e("onActivityStarted", "" + BaseApplication.activityStartCount);
        //从后台回到前台且需要重连时，重新获取应用信息
        if (BaseApplication.activityStartCount == 1 && BaseApplication.shouldReconnect) {
            Log.e("onActivityStarted2", "" + BaseApplication.activityStartCount + BaseApplication.shouldReconnect);
            GeneralNetwork.getTimestamp().getAppInfo(new VersionCheckCallback(this, BaseApplication.instance, activity));
            Log.e("BaseApplication", "onActivityStarted后台回到前台");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BaseApplication.activityStartCount--;
        Log.i("onActivityStopped", "" + BaseApplication.activityStartCount);
        // Zero means the last started activity has stopped, i.e. the app went to the background;
        // this case is only logged.
        if (BaseApplication.activityStartCount == 0) {
            MLog.i("BaseApplication", "onActivityStopped 前台回到后台 ");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
