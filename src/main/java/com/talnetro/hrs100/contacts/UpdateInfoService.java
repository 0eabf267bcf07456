package com.talnetro.hrs100.contacts;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dxl.utils.utils.ContactsUtils;
import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.entity.EntityContact;
import com.talnetro.hrs100.prefs.ContactStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 更新本地联系人: while the main screen is bound to it, reads the phone's address book once on a
 * worker thread and keeps it in ContactStore, where the contacts list reads it from.
 */
public class UpdateInfoService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        new Thread(new Runnable() {
            @Override
            public void run() {
                updateContacts();
            }
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void updateContacts() {
        try {
            List<EntityContact> contacts = new ArrayList<>();
            for (Map<String, String> contact : new ContactsUtils().getPhoneContacts(this)) {
                contacts.add(new EntityContact(contact.get("name"), contact.get("mobile"), contact.get("sort_key")));
            }
            new ContactStore(this).saveContacts(contacts);
        } catch (Exception e) {
            MLog.e("UpdateInfoService", "updateContacts " + e.toString());
        }
    }
}
