/*
 * Checks that contacts saved through one ContactStore come back from a new ContactStore on the
 * same application, in order and field by field, and that a later save replaces the earlier list.
 */
package com.talnetro.hrs100.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talnetro.hrs100.entity.EntityContact;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The contacts that ContactsListActivity stores once and reads on later openings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactStoreTest {

    @Test
    public void storedContactsReadBackOnALaterOpening() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("nothing stored yet: the phone book is read", new ContactStore(app).loadContacts().isEmpty());

        // The second contact has a null name, which must come back as null rather than as text.
        new ContactStore(app).saveContacts(Arrays.asList(
                new EntityContact("Ann", "13800000001", "A"), new EntityContact(null, "13800000002", "B")));
        // Every step builds a new store, so the contacts must outlive the instance that wrote
        // them.
        List<Map<String, String>> saved = new ContactStore(app).loadContacts();

        assertEquals(2, saved.size());
        assertEquals("Ann", saved.get(0).get("name"));
        assertEquals("13800000001", saved.get(0).get("mobile"));
        assertEquals("A", saved.get(0).get("sort_key"));
        assertNull(saved.get(1).get("name"));
        assertEquals("13800000002", saved.get(1).get("mobile"));

        // Saving one contact after two leaves one, so a save replaces the stored list rather than
        // adding to it.
        new ContactStore(app).saveContacts(Collections.singletonList(new EntityContact("Bo", "13800000003", "B")));
        assertEquals(1, new ContactStore(app).loadContacts().size());
    }
}
