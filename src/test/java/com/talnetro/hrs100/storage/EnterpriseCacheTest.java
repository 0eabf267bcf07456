/*
 * Checks that EnterpriseCache keeps only the list from the latest saveEnterprises call and returns
 * an empty list after clear. It also checks that a VIP enterprise is reported only when exactly
 * one stored entry has isVip set. setUp resets the singletons and opens DaoManager before any test
 * reads the cache. The enterprise helper builds entries that differ only in orgId, the short name
 * derived from it, and the VIP flag.
 */
package com.talnetro.hrs100.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talnetro.hrs100.entity.EntityEnterprise;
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

/** The enterprises that login stores and UserAccountManager picks the login target from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnterpriseCacheTest {

    @Before
    public void setUp() throws Exception {
        DaoTestSupport.forgetSingletons(DaoManager.class, EnterpriseCache.class);
        // opened here, since the caches pass BaseApplication.instance, which this config does not start
        DaoManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachLoginReplacesTheListAndLogoutClearsIt() {
        EnterpriseCache.getInstance().saveEnterprises(Arrays.asList(enterprise(1, false), enterprise(2, false)));
        // The second save replaces the first list outright, so orgIds 1 and 2 are gone and only 3
        // remains.
        EnterpriseCache.getInstance().saveEnterprises(Arrays.asList(enterprise(3, true)));

        List<EntityEnterprise> stored = EnterpriseCache.getInstance().getEnterprises();
        assertEquals(1, stored.size());
        assertEquals(3, stored.get(0).orgId);
        assertTrue(stored.get(0).isVip);

        EnterpriseCache.getInstance().clear();
        // Unlike the bind-info cache, an emptied enterprise cache reads back as an empty list
        // rather than null.
        assertTrue(EnterpriseCache.getInstance().getEnterprises().isEmpty());
    }

    @Test
    public void theVipEnterpriseIsTheOnlyOneMarkedVip() {
        assertNull(EnterpriseCache.getInstance().getVipEnterprise());

        EnterpriseCache.getInstance().saveEnterprises(Arrays.asList(enterprise(1, false), enterprise(2, true)));
        assertEquals(2, EnterpriseCache.getInstance().getVipEnterprise().orgId);

        // With two entries marked VIP, orgIds 1 and 3, no single VIP can be picked, so the result
        // is null.
        EnterpriseCache.getInstance().saveEnterprises(Arrays.asList(enterprise(1, true), enterprise(2, false), enterprise(3, true)));
        assertNull(EnterpriseCache.getInstance().getVipEnterprise());

        // With no entry marked VIP, the result is null as well.
        EnterpriseCache.getInstance().saveEnterprises(Arrays.asList(enterprise(1, false)));
        assertNull(EnterpriseCache.getInstance().getVipEnterprise());
    }

    private static EntityEnterprise enterprise(int orgId, boolean vip) {
        EntityEnterprise e = new EntityEnterprise();
        e.orgId = orgId;
        e.orgShortName = "org" + orgId;
        e.isVip = vip;
        return e;
    }
}
