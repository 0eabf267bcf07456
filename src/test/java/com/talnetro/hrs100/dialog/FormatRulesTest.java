/*
 * Pins down the display formatting of ServiceDateUtils, MoneyParseHelper and FileSizeFormatter,
 * plus the downloaded-file lookup. The default time zone is forced to Asia/Shanghai before each
 * test and restored after it, because the epoch-millisecond inputs give 09:05 only at UTC+8. The
 * file test points StoragePaths.tempDir at a JUnit temporary folder and then empties it.
 */
package com.talnetro.hrs100.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dxl.utils.utils.MD5Utils;
import com.talnetro.hrs100.constants.StoragePaths;

import java.io.File;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The date, money and file-size texts that the lists and detail screens show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormatRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private TimeZone zone;

    @Before
    public void setUp() {
        // Saved so that tearDown can put back whatever zone the JVM had before.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void serverDatesInEveryShapeShowInTheScreensPatterns() {
        // All five strings are the same instant: 1493600730000 ms is 2017-05-01 01:05:30 UTC,
        // which is 09:05:30 at UTC+8.
        String[] sameMoment = {"2017-05-01 09:05:30", "2017-05-01T09:05:30.123+08:00", "2017/05/01 09:05:30",
                "1493600730000", "/Date(1493600730000+0800)/"};
        for (String date : sameMoment) {
            // Each input is also the assertion message, so a failure names the date shape that
            // broke.
            assertEquals(date, "2017-05-01", ServiceDateUtils.getDate(date));
            assertEquals(date, "2017-05-01 09:05", ServiceDateUtils.getYearMonthDayHourMinute(date));
            assertEquals(date, "05-01 09:05", ServiceDateUtils.getMonthDayHourMinute(date));
            assertEquals(date, "05-01", ServiceDateUtils.getMonthDay(date));
            assertEquals(date, "2017-05", ServiceDateUtils.getYearMonth(date));
            assertEquals(date, "2017", ServiceDateUtils.getYear(date));
        }
        // shorter dates: the month of a "yyyy-MM-dd", a month alone
        assertEquals("2017-05", ServiceDateUtils.getYearMonth("2017-05-31"));
        // A year and month alone is read as the first day of that month.
        assertEquals("2017-05-01", ServiceDateUtils.getDate("2017-05"));
    }

    @Test
    public void textThatIsNoDateIsShownAsItCame() {
        assertEquals("", ServiceDateUtils.getDate(null));
        assertEquals("", ServiceDateUtils.getYearMonth(""));
        assertEquals("暂无", ServiceDateUtils.getDate("暂无"));
        // a time already shortened for display (the chat's file time) is not read as year 5
        assertEquals("05-01 09:05", ServiceDateUtils.formatTime("05-01 09:05"));
        // An impossible month and day comes back unchanged instead of rolling over into a later
        // date.
        assertEquals("2017-13-45", ServiceDateUtils.getDate("2017-13-45"));
    }

    @Test
    public void moneyTextIsReadAsANumberAndBadTextAsZero() {
        // Thousands commas, currency signs, a trailing unit and surrounding spaces are all
        // dropped; the delta of 0 asks for an exact double.
        assertEquals(1200.5, MoneyParseHelper.parseMoney("1,200.50"), 0);
        assertEquals(30, MoneyParseHelper.parseMoney("￥30"), 0);
        assertEquals(-12.3, MoneyParseHelper.parseMoney(" -12.3元 "), 0);
        // GeneralOrderAdapter: (payTotal - refundTotal) + (payPaid - refundPaid)
        assertEquals(130, MoneyParseHelper.parseMoney("100") - MoneyParseHelper.parseMoney("20")
                + MoneyParseHelper.parseMoney("50") - MoneyParseHelper.parseMoney(null), 0);
        assertEquals(0, MoneyParseHelper.parseMoney(""), 0);
        assertEquals(0, MoneyParseHelper.parseMoney("abc"), 0);
    }

    @Test
    public void fileSizesTakeTheLargestUnitWithTwoDecimalsAtMost() {
        // Zero and negative sizes both show as 0B.
        assertEquals("0B", FileSizeFormatter.formatFileSize(0));
        assertEquals("0B", FileSizeFormatter.formatFileSize(-5));
        assertEquals("1023B", FileSizeFormatter.formatFileSize(1023));
        assertEquals("1KB", FileSizeFormatter.formatFileSize(1024));
        // 1536 / 1024 = 1.5 and 1365 / 1024 = 1.333 shows as 1.33; trailing zeros are dropped, so
        // exactly 1024 bytes is 1KB.
        assertEquals("1.5KB", FileSizeFormatter.formatFileSize(1536));
        assertEquals("1.33KB", FileSizeFormatter.formatFileSize(1365));
        assertEquals("2MB", FileSizeFormatter.formatFileSize(2 * 1024 * 1024));
        // 1342177280 is 1.25 × 1024³; the L suffix makes the literal a long.
        assertEquals("1.25GB", FileSizeFormatter.formatFileSize(1342177280L));
    }

    @Test
    public void downloadedFilesAreFoundUnderTheHashOfTheirUrl() throws Exception {
        String url = "http://files.example/doc/%E5%90%88%E5%90%8C.pdf?token=t#p1";
        // The name is the percent-decoded last path segment, without the query and the fragment.
        assertEquals("合同.pdf", FileSizeFormatter.getFileName(url));

        // The lookup expects a file in tempDir named by the MD5 hash of the whole URL, query and
        // fragment included, plus the given extension.
        StoragePaths.tempDir = folder.getRoot().getPath() + File.separator;
        assertFalse(FileSizeFormatter.isFileDownloaded(url, ".pdf"));
        assertTrue(new File(StoragePaths.tempDir, MD5Utils.getInstance().getStringHash(url) + ".pdf").createNewFile());
        assertTrue(FileSizeFormatter.isFileDownloaded(url, ".pdf"));
        // With tempDir emptied, the same file is no longer found, so the lookup reads tempDir each
        // time it is called.
        StoragePaths.tempDir = "";
        assertFalse(FileSizeFormatter.isFileDownloaded(url, ".pdf"));
    }
}
