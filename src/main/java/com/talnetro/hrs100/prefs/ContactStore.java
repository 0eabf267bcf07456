package com.talnetro.hrs100.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dxl.utils.utils.MLog;
import com.talnetro.hrs100.entity.EntityContact;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地联系人仓储: the phone contacts read once, kept as one JSON list so later openings need not
 * read the address book again.
 */
public class ContactStore {
    private SharedPreferences preferences = null;

    public ContactStore(Context context) {
        preferences = context.getSharedPreferences("contacts.shared", Context.MODE_PRIVATE);
    }

    /**
     * Replaces what was stored.
     */
    public void saveContacts(List<EntityContact> contacts) {
        JSONArray array = new JSONArray();
        try {
            for (EntityContact contact : contacts) {
                JSONObject item = new JSONObject();
                item.put("name", contact.name);
                item.put("mobile", contact.mobile);
                item.put("sort_key", contact.sort_key);
                array.put(item);
            }
        } catch (JSONException e) {
            MLog.e("ContactStore", "saveContacts" + e.toString());
            return;
        }
        preferences.edit().putString("CONTACTS", array.toString()).commit();
    }

    /**
     * Each contact as a map with the keys name, mobile and sort_key; an empty list when nothing is
     * stored.
     */
    public List<Map<String, String>> loadContacts() {
        List<Map<String, String>> contacts = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString("CONTACTS", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Map<String, String> contact = new HashMap<>();
                contact.put("name", item.optString("name", null));
                contact.put("mobile", item.optString("mobile", null));
                contact.put("sort_key", item.optString("sort_key", null));
                contacts.add(contact);
            }
        } catch (JSONException e) {
            MLog.e("ContactStore", "loadContacts" + e.toString());
        }
        return contacts;
    }
}
