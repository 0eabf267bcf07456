package com.talnetro.hrs100.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.DaoTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The logged-in user, stored at login, changed by the settings screens, cleared at logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoCacheTest {

    @Before
    public void setUp() throws Exception {
        DaoTestSupport.forgetSingletons(DaoManager.class, UserInfoCache.class);
        // opened here, since the caches pass BaseApplication.instance, which this config does not start
        DaoManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theLastSavedUserIsReadBackUntilLogout() {
        assertNull(UserInfoCache.getInstance().getUserInfo());
        assertEquals(0, UserInfoCache.getInstance().getUserMemberId());

        EntityUserInfo user = new EntityUserInfo();
        user.userMemberId = 1001;
        user.accountName = "ann";
        UserInfoCache.getInstance().saveUserInfo(user);
        // PersonSetUserNameCallback saves the same user again with a new name
        EntityUserInfo stored = UserInfoCache.getInstance().getUserInfo();
        stored.accountName = "ann2";
        UserInfoCache.getInstance().saveUserInfo(stored);

        assertEquals("ann2", UserInfoCache.getInstance().getUserInfo().accountName);
        assertEquals(1001, UserInfoCache.getInstance().getUserMemberId());

        UserInfoCache.getInstance().clear();
        assertNull(UserInfoCache.getInstance().getUserInfo());
        assertEquals(0, UserInfoCache.getInstance().getUserMemberId());
    }
}
