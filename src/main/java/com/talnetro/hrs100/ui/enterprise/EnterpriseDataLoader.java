/*
 * Starts the enterprise list requests through one lazily created shared instance. Each load builds
 * a new callback from this loader and the caller's context and hands it to
 * EnterpriseApi.getTimestamp().
 */
package com.talnetro.hrs100.ui.enterprise;

import android.content.Context;

import com.talnetro.hrs100.network.EnterpriseApi;

/**
 * 企业相关数据加载
 */

public class EnterpriseDataLoader {

    private static EnterpriseDataLoader instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static EnterpriseDataLoader getInstance() {
        if (instance == null) {
            instance = new EnterpriseDataLoader();
        }
        return instance;
    }

    /**
     * 请求账号管理企业列表
     */
    public void loadEnterpriseList(Context context) {
        // The reply is handled by EnterpriseListCallback, which receives this loader.
        EnterpriseApi.getTimestamp().loadManagedEnterprises(new EnterpriseListCallback(this, context));
    }

    /**
     * 请求加入企业的列表
     */
    public void loadEnterpriseDetail(Context context) {
        EnterpriseApi.getTimestamp().loadJoinedEnterpriseList(new JoinedEnterpriseListCallback(this, context));
    }
}
