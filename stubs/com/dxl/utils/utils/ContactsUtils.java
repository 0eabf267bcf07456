// Stand-in for the app's outside utility library com.dxl.utils (not served by any registry).
package com.dxl.utils.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Reads the phone's address book. */
public class ContactsUtils {

    /**
     * One map per phone number, with "name", "mobile" (spaces, dashes and a +86 prefix removed)
     * and "sort_key" (upper case, never empty).
     */
    public List<Map<String, String>> getPhoneContacts(Context context) {
        List<Map<String, String>> contacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, "sort_key"};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, "sort_key")) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                number = number.replace(" ", "").replace("-", "");
                if (number.startsWith("+86")) {
                    number = number.substring(3);
                }
                String sortKey = cursor.getString(2);
                if (sortKey == null || sortKey.trim().isEmpty()) {
                    sortKey = name == null || name.isEmpty() ? "#" : name;
                }
                Map<String, String> contact = new HashMap<>();
                contact.put("name", name);
                contact.put("mobile", number);
                contact.put("sort_key", sortKey.trim().toUpperCase(Locale.US));
                contacts.add(contact);
            }
        }
        return contacts;
    }
}
