/*
 * Checks the PrefsStore values that login, the start screen and logout share. One test stores a
 * password login, reads it through a fresh store and clears it as logout does. Another stores a
 * third-party login. A third checks that the customer-service contacts fall back to AppConstants
 * values. Because values are read back through a new store, they must be kept in shared
 * preferences, not only in the object.
 */
package com.talnetro.hrs100.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.talnetro.hrs100.constants.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The preference values that login writes, the start and login screens read, and logout clears. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsStoreTest {

    private Application app;
    private PrefsStore prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new PrefsStore(app);
    }

    @Test
    public void passwordLoginIsKeptForAutoLoginUntilLogout() {
        // NetworkUserAccount.saveLoginInfo and UserAccountManager.saveAccount
        prefs.setToken("token-1");
        prefs.setNickname("ann");
        prefs.setUsername("13800000000");
        prefs.setLoginPwd("secret");
        prefs.setOpenid("");
        prefs.setThirdType(0);
        prefs.setPhoneNumber("13900000000");
        prefs.setEmailState(1);
        prefs.setOrgId(31);

        // StartActivity, read by a later start of the app
        PrefsStore later = new PrefsStore(app);
        // A second PrefsStore on the same application must see every value the first one wrote.
        assertEquals("13800000000", later.getUsername());
        assertEquals("secret", later.getLoginPwd());
        assertEquals("13900000000", later.getPhoneNumber());
        assertEquals("token-1", later.getToken());
        assertEquals(31, later.getOrgId());
        assertEquals(1, later.getEmailState());
        // Reads the raw preference file named insurance.shared under the key LOGIN_PWD. The stored
        // form must not contain the plain password, even though getLoginPwd returns it.
        String stored = app.getSharedPreferences("insurance.shared", Context.MODE_PRIVATE).getString("LOGIN_PWD", null);
        assertNotNull(stored);
        assertFalse("the password is kept encrypted", stored.contains("secret"));

        // BaseApplication.logout
        prefs.setUsername(null);
        prefs.setNickname(null);
        prefs.setPhoneNumber(null);
        prefs.setEmail(null);
        prefs.setEmailState(0);
        prefs.setLoginPwd(null);
        prefs.setToken(null);
        prefs.setEnterpriseToken(null);
        prefs.setOpenid(null);
        prefs.setThirdType(0);
        prefs.setOrgId(0);
        prefs.setOrgName(null);
        prefs.setGroupId(0);
        prefs.setGroupName(null);

        // After nulls are set, the getters differ: username and openid read back null. Password,
        // phone, both tokens and org name read back as empty strings.
        assertNull(prefs.getUsername());
        assertEquals("", prefs.getLoginPwd());
        assertEquals("", prefs.getPhoneNumber());
        assertEquals("", prefs.getToken());
        assertEquals("", prefs.getEnterpriseToken());
        assertNull(prefs.getOpenid());
        assertEquals(0, prefs.getThirdType());
        assertEquals(0, prefs.getOrgId());
        assertEquals("", prefs.getOrgName());
        assertEquals(0, prefs.getEmailState());
    }

    @Test
    public void thirdPartyLoginLeavesNoPasswordButTheOpenId() {
        // NetworkUserAccount.saveLoginInfo after a WeChat login: no account, no password
        prefs.setUsername("");
        // A third-party login stores empty strings, not null, for username and password, and they
        // read back empty.
        prefs.setLoginPwd("");
        prefs.setOpenid("wx-open-1");
        prefs.setThirdType(2);

        // StartActivity then takes the third-party branch, LoginActivity the saved account
        assertEquals("", prefs.getUsername());
        assertEquals("", prefs.getLoginPwd());
        assertEquals("wx-open-1", prefs.getOpenid());
        assertEquals(2, prefs.getThirdType());
    }

    @Test
    public void serviceContactsFallBackToTheAppDefaults() {
        // With nothing stored, each contact getter returns its AppConstants value.
        assertEquals(AppConstants.servicePhone, prefs.getKefuPhone());
        assertEquals(AppConstants.kefuEmail, prefs.getKefuEmail());
        assertEquals(AppConstants.serviceQq, prefs.getKefuQq());

        // AppBaseInfoCallback stores what the server sends, which may be empty
        prefs.setKefuPhone("4001234567");
        // An empty email and a null QQ both fall back to the defaults, while a non-empty phone is
        // returned as stored.
        prefs.setKefuEmail("");
        prefs.setKefuQq(null);

        assertEquals("4001234567", prefs.getKefuPhone());
        assertEquals(AppConstants.kefuEmail, prefs.getKefuEmail());
        assertEquals(AppConstants.serviceQq, prefs.getKefuQq());
    }
}
