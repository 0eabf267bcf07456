/*
 * Checks six caches that each hold at most one row. Reading before any save gives null, and a
 * second save overwrites the first instead of being added beside it. Where tested, clear brings
 * back null. setUp forgets all six singletons along with DaoManager, so each test builds its cache
 * afresh against the Robolectric application. The token, user auth and message count tests cover
 * clear, while the star count, version and chat tests check only the overwrite.
 */
package com.talnetro.hrs100.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.talnetro.hrs100.dto.DtoRYToken;
import com.talnetro.hrs100.entity.EntityGiveStarCount;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.entity.EntityVersion;
import com.talnetro.hrs100.entity.EntityXChatInfo;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.DaoTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The caches that keep one row: each save replaces it, and nothing stored reads back as null. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleRowCachesTest {

    @Before
    public void setUp() throws Exception {
        // Every cache used below is listed here; a cache left out could keep an instance built
        // during an earlier test.
        DaoTestSupport.forgetSingletons(DaoManager.class, RYTokenCache.class, UserAuthCache.class, MessageCountCache.class,
                GiveStarCountCache.class, VersionCache.class, XChatInfoCache.class);
        // opened here, since the caches pass BaseApplication.instance, which this config does not start
        DaoManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rongTokenOfTheCurrentIdentity() {
        RYTokenCache cache = RYTokenCache.getInstance();
        assertNull(cache.getRYToken());
        cache.saveRYToken(new DtoRYToken(null, "personal", "", "", 0, "", ""));
        // The manager token saved second replaces the personal one, so it is the only token read
        // back.
        cache.saveRYToken(new DtoRYToken(null, "manager", "", "", 31, "", ""));
        assertEquals("manager", cache.getRYToken().rcToken);
        cache.clear();
        assertNull(cache.getRYToken());
    }

    @Test
    public void userAuthentication() {
        UserAuthCache cache = UserAuthCache.getInstance();
        assertNull(cache.getUserAuth());
        EntityUserAuth auth = new EntityUserAuth();
        auth.personalName = "Ann";
        cache.saveUserAuth(auth);
        EntityUserAuth other = new EntityUserAuth();
        other.personalName = "Bo";
        cache.saveUserAuth(other);
        // Only the later name, Bo, remains after the second save, not Ann.
        assertEquals("Bo", cache.getUserAuth().personalName);
        cache.clear();
        assertNull(cache.getUserAuth());
    }

    @Test
    public void messageCounts() {
        MessageCountCache cache = MessageCountCache.getInstance();
        assertNull(cache.getMessageCount());
        EntityMessageCount count = new EntityMessageCount();
        count.waitmsgcount = 2;
        cache.saveMessageCount(count);
        // PersonSetUserNameCallback takes one waiting message off the stored count
        EntityMessageCount stored = cache.getMessageCount();
        // The stored count is read back, decremented and saved again, so 2 becomes 1 in the single
        // row.
        stored.waitmsgcount--;
        cache.saveMessageCount(stored);
        assertEquals(1, cache.getMessageCount().waitmsgcount);
        cache.clear();
        assertNull(cache.getMessageCount());
    }

    @Test
    public void giveStarCount() {
        GiveStarCountCache cache = GiveStarCountCache.getInstance();
        assertNull(cache.getGiveStarCount());
        EntityGiveStarCount count = new EntityGiveStarCount();
        count.readInformationCount = 3;
        cache.saveGiveStarCount(count);
        EntityGiveStarCount next = new EntityGiveStarCount();
        next.readInformationCount = 4;
        // Saving 4 after 3 leaves only the later count in the row.
        cache.saveGiveStarCount(next);
        assertEquals(4, cache.getGiveStarCount().readInformationCount);
    }

    @Test
    public void appVersion() {
        VersionCache cache = VersionCache.getInstance();
        assertNull(cache.getVersion());
        EntityVersion version = new EntityVersion();
        version.version = "1.0";
        cache.saveVersion(version);
        EntityVersion newer = new EntityVersion();
        newer.version = "1.1";
        // Version 1.1 overwrites 1.0 rather than sitting beside it.
        cache.saveVersion(newer);
        assertEquals("1.1", cache.getVersion().version);
    }

    @Test
    public void chatConnection() {
        XChatInfoCache cache = XChatInfoCache.getInstance();
        assertNull(cache.getXChatInfo());
        cache.saveXChatInfo(new EntityXChatInfo(null, "ns", "app", "name", "user", "token-1", "1", "ws://a"));
        // The two infos differ only in the token and the field after it, and only token-2 reads
        // back.
        cache.saveXChatInfo(new EntityXChatInfo(null, "ns", "app", "name", "user", "token-2", "2", "ws://a"));
        assertEquals("token-2", cache.getXChatInfo().token);
    }
}
