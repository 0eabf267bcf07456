/*
 * Checks StartImageCache on a Robolectric-hosted database. Saving an image whose URL is already
 * stored merges into that stored image. Looking up a day returns the latest-created image whose
 * range, from start date to overdue date, covers that day. Each test reopens the DaoManager itself
 * after the singletons are dropped, so the cache reads from that database.
 */
package com.talnetro.hrs100.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.talnetro.hrs100.entity.EntityStartImage;
import com.talnetro.hrs100.greendao.DaoManager;
import com.talnetro.hrs100.greendao.DaoTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start screen images: merged by URL, picked by the date range that holds a day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartImageCacheTest {

    @Before
    public void setUp() throws Exception {
        // Both singletons are dropped before the DaoManager is opened again. The assertNull at the
        // start of the first test needs a store with no image in it.
        DaoTestSupport.forgetSingletons(DaoManager.class, StartImageCache.class);
        // opened here, since the caches pass BaseApplication.instance, which this config does not start
        DaoManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSameUrlUpdatesTheStoredImageButKeepsItsStartDate() {
        assertNull(StartImageCache.getInstance().getStartImage());

        StartImageCache.getInstance().saveStartImage(image("http://img/1", "2024-01-01", "2024-12-31", "2024-01-01"));
        // This has the same URL as the first save, but every other field differs. The asserts
        // below can then tell which fields the merge takes from the new entity and which it keeps.
        EntityStartImage again = image("http://img/1", "2024-03-01", "2025-06-30", "2024-02-01");
        again.showTime = 5;
        StartImageCache.getInstance().saveStartImage(again);

        EntityStartImage stored = StartImageCache.getInstance().getStartImage();
        assertEquals(5, stored.showTime);
        assertEquals("2025-06-30", stored.overdueDate);
        // startDate stays at 2024-01-01 rather than 2024-03-01, while showTime and overdueDate
        // come from the second save.
        assertEquals("2024-01-01", stored.startDate);
        // 2025-03-01 lies past the first overdue date of 2024-12-31. The lookup finds the image
        // only because the merged range now ends on 2025-06-30.
        assertEquals("http://img/1", StartImageCache.getInstance().getStartImageByDate("2025-03-01").imageUrl);
    }

    @Test
    public void theImageOfADayIsTheLatestCreatedWhoseRangeHoldsIt() {
        StartImageCache.getInstance().saveStartImage(image("http://img/year", "2024-01-01", "2024-12-31", "2024-01-01"));
        // June was created on 2024-05-01, after the year image's 2024-01-01, so it wins on any day
        // that both ranges hold.
        StartImageCache.getInstance().saveStartImage(image("http://img/june", "2024-06-01", "2024-06-30", "2024-05-01"));
        // This is the latest created of the three, but its range starts on 2025-01-01, so it never
        // answers the 2024 days below.
        StartImageCache.getInstance().saveStartImage(image("http://img/next", "2025-01-01", "2025-01-31", "2024-12-01"));

        assertEquals("http://img/june", StartImageCache.getInstance().getStartImageByDate("2024-06-15").imageUrl);
        // The overdue date is inclusive: 2024-06-30 still picks June.
        assertEquals("http://img/june", StartImageCache.getInstance().getStartImageByDate("2024-06-30").imageUrl);
        // A day after June ends, only the year image covers it.
        assertEquals("http://img/year", StartImageCache.getInstance().getStartImageByDate("2024-07-01").imageUrl);
        // Before every start date nothing matches, and the lookup returns null.
        assertNull(StartImageCache.getInstance().getStartImageByDate("2023-12-31"));
    }

    private static EntityStartImage image(String url, String start, String overdue, String created) {
        EntityStartImage image = new EntityStartImage();
        image.imageUrl = url;
        image.startDate = start;
        image.overdueDate = overdue;
        image.createTime = created;
        // A default of 3 makes the 5 set on the second save in the first test a visible change.
        image.showTime = 3;
        return image;
    }
}
