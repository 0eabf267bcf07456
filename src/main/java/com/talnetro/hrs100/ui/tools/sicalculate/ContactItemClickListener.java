/*
 * Opens a send-to intent for the tapped contact, built from that contact's mobile number and the
 * list activity's message text.
 */
package com.talnetro.hrs100.ui.tools.sicalculate;

import android.view.View;
import android.widget.AdapterView;

import com.dxl.utils.utils.IntentUtils;
import com.talnetro.hrs100.entity.EntityContact;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsListActivity contactsActivity;

    ContactItemClickListener(ContactsListActivity activity) {
        contactsActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes contacts directly, so that list must be in the same order as
        // the adapter's rows.
        EntityContact contact = contactsActivity.contacts.get(position);
        contactsActivity.startActivity(IntentUtils.getSendToIntent(contact.mobile, contactsActivity.message));
    }
}
