/*
 * Checks that EnterpriseBindInfoCache stores a list of bind infos and returns null rather than an
 * empty list when none are stored. It also checks that each entry's groupName array is joined into
 * the groupNames column and split back on read, and that clear drops everything. setUp resets the
 * singletons first, so the cache and DaoManager are rebuilt against the Robolectric application.
 */
package com.talnetro.hrs100.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.DaoTestSupport;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The employers that login stores, with each one's groups kept as one joined column. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnterpriseBindInfoCacheTest {

    @Before
    public void setUp() throws Exception {
        // Forgets the DaoManager and cache singletons so that getInstance builds them again for
        // this test instead of reusing instances from an earlier test.
        DaoTestSupport.forgetSingletons(DaoManager.class, EnterpriseBindInfoCache.class);
        // opened here, since the caches pass BaseApplication.instance, which this config does not start
        DaoManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void groupsReadBackAsTheArrayUntilCleared() {
        assertNull("nothing stored", EnterpriseBindInfoCache.getInstance().getBindInfos());

        EntityEnterpriseBindInfo withGroups = new EntityEnterpriseBindInfo();
        withGroups.ownerOrgId = 31;
        withGroups.groupName = new String[] {"HR", "Sales"};
        EntityEnterpriseBindInfo withoutGroups = new EntityEnterpriseBindInfo();
        withoutGroups.ownerOrgId = 32;
        EnterpriseBindInfoCache.getInstance().saveBindInfos(Arrays.asList(withGroups, withoutGroups));

        List<EntityEnterpriseBindInfo> stored = EnterpriseBindInfoCache.getInstance().getBindInfos();
        assertEquals(2, stored.size());
        assertEquals(31, stored.get(0).ownerOrgId);
        // The two names come back joined with a comma in groupNames, and split back into the same
        // array in groupName.
        assertEquals("HR,Sales", stored.get(0).groupNames);
        assertArrayEquals(new String[] {"HR", "Sales"}, stored.get(0).groupName);
        // An entry saved without groups reads back with a null array, not an empty one.
        assertNull(stored.get(1).groupName);

        EnterpriseBindInfoCache.getInstance().clear();
        assertNull(EnterpriseBindInfoCache.getInstance().getBindInfos());
    }
}
