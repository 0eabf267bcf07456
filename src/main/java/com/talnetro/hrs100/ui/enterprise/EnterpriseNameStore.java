/*
 * Static helpers that write the selected organisation and its display name into the application
 * preferences.
 */
package com.talnetro.hrs100.ui.enterprise;

import android.text.TextUtils;

import com.talnetro.hrs100.base.BaseApplication;

public class EnterpriseNameStore {
    /* 保存企业简称和选中的位置 */
    public static void setEnterpriseIndex(int index) {
        BaseApplication.appPreferences.setOrgId(index);
    }

    /**
     * The short name wins when non-empty; an empty or null short name stores the full name
     * instead.
     */
    public static void setEnterpriseName(String fullName, String shortName) {
        if (TextUtils.isEmpty(shortName)) {
            BaseApplication.appPreferences.setOrgName(fullName);
        } else {
            BaseApplication.appPreferences.setOrgName(shortName);
        }
    }
}
