/*
 * Plain JUnit with no Robolectric. It checks each result envelope's isSuccess against its one
 * success code and a set of near misses, then EntityMenu.checkValidity, then EntityContact's
 * ordering and equality. Each loop passes the code as the assertion message, so a failure names
 * the code that broke.
 */
package com.talnetro.hrs100.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnetro.hrs100.entity.EntityContact;
import com.talnetro.hrs100.entity.custom_menu.EntityMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** The rules of the result envelopes that HttpRequestCallback relies on, and of the menu and contact models. */
public class ResultRulesTest {

    @Test
    public void dotNetResultSucceedsOnlyOnErrcodeZero() {
        DtoResult<Object> r = new DtoResult<>();
        r.errcode = "0";
        assertTrue(r.isSuccess());
        // Only an exact "0" succeeds: null, empty, a padded " 0" and other codes all fail.
        for (String code : Arrays.asList(null, "", " 0", "1", "9")) {
            r.errcode = code;
            assertFalse(code, r.isSuccess());
        }
    }

    @Test
    public void javaResultSucceedsOnlyOnCode200() {
        DtoJavaResult<Object> r = new DtoJavaResult<>();
        r.code = "200";
        assertTrue(r.isSuccess());
        for (String code : Arrays.asList(null, "", "0", "500")) {
            r.code = code;
            assertFalse(code, r.isSuccess());
        }
    }

    @Test
    public void contactsResultSucceedsOnlyOnOk() {
        DtoXDResult<Object> r = new DtoXDResult<>();
        r.code = "OK";
        assertTrue(r.isSuccess());
        // Lowercase ok fails, so the comparison is case-sensitive.
        for (String code : Arrays.asList(null, "", "ok", "0")) {
            r.code = code;
            assertFalse(code, r.isSuccess());
        }
    }

    @Test
    public void menuIsValidOnlyWithNameModeAndUrl() {
        EntityMenu menu = new EntityMenu();
        menu.name = "Enterprise-SI";
        menu.pMode = "native";
        menu.url = "x";
        assertTrue(EntityMenu.checkValidity(menu));
        // An empty url makes the menu invalid, the same as a missing one.
        menu.url = "";
        assertFalse(EntityMenu.checkValidity(menu));
        // A null menu is reported as invalid instead of throwing.
        assertFalse(EntityMenu.checkValidity(null));
    }

    @Test
    public void contactsSortByKeyAndAreTheSameByMobile() {
        List<EntityContact> contacts = new ArrayList<>(Arrays.asList(
                new EntityContact("Wang", "13800000002", "W"),
                new EntityContact("An", "13800000001", "A"),
                new EntityContact("An 2", "13800000001", "A")));
        // The order follows sort_key, so A comes before W.
        Collections.sort(contacts);
        assertEquals("A", contacts.get(0).sort_key);
        // The two An entries share a mobile number, so the set keeps only two contacts.
        assertEquals(2, new HashSet<>(contacts).size());
        // Without a mobile number, even two identical contacts are not equal.
        assertFalse(new EntityContact("x", null, "X").equals(new EntityContact("x", null, "X")));
    }
}
