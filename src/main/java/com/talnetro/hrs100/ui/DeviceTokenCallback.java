/*
 * Receives the result of push registration: on success it stores the DeviceToken on StartActivity
 * and asks it to upload the token; on failure it only logs.
 */
package com.talnetro.hrs100.ui;

import com.dxl.utils.utils.MLog;
import com.tencent.android.tpush.XGIOperateCallback;

/**
 * 获取推送的 DeviceToken.
 */
class DeviceTokenCallback implements XGIOperateCallback {

    private final StartActivity activity;

    DeviceTokenCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        // The cast expects the push SDK to pass the token as a String.
        activity.xgDeviceToken = (String) data;
        MLog.i("StartActivity", "onSuccess xgDeviceToken = " + activity.xgDeviceToken);
        activity.uploadDeviceToken();
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        MLog.i("StartActivity", "onFail o = " + data);
    }
}
