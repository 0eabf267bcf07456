/*
 * Sends the contact-card sync request on the XD_CONTACT API, identified by the personal token.
 * getTimestamp lazily builds the single shared instance.
 */
package com.talnetro.hrs100.network;

import com.dxl.utils.utils.MKeyValue;
import com.talnetro.hrs100.base.ApiClient;
import com.talnetro.hrs100.base.BaseApplication;
import com.talnetro.hrs100.callback.HttpRequestCallback;
import com.talnetro.hrs100.constants.ConstantsApiType;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系卡接口
 */
public class ContactsApi extends ApiClient {
    private static ContactsApi instance;

    private ContactsApi() {
    }

    public synchronized static ContactsApi getTimestamp() {
        if (instance == null)
            instance = new ContactsApi();
        return instance;
    }

    /**
     * 登录后同步当前用户的联系卡
     */
    public void syncContacts(HttpRequestCallback callback) {
        List<MKeyValue> keyValues = new ArrayList<>();
        keyValues.add(new MKeyValue("token", BaseApplication.getPersonalToken()));
        // The personal token is read at the moment of the call, so it belongs to whoever is logged
        // in then. Passing null as the result class matches the untyped callback.
        sendRequest(ConstantsApiType.XD_CONTACT, "contacts_SyncContacts", keyValues, callback, null);
    }
}
