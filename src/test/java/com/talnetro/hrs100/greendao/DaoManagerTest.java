/*
 * Opens the real greenDAO session through DaoManager inside a Robolectric application and checks
 * it in two ways. First, every DAO must round-trip a fully filled entity. Second, a database file
 * left at an older schema version must be rebuilt empty. setUp first clears DaoManager's static
 * fields through DaoTestSupport, because each test gets a fresh data directory while a singleton
 * kept from an earlier test would still hold the old database.
 */
package com.talnetro.hrs100.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.talnetro.hrs100.dto.DtoRYToken;
import com.talnetro.hrs100.entity.EntityAccountNum;
import com.talnetro.hrs100.entity.EntityActivityDateAndId;
import com.talnetro.hrs100.entity.EntityEnterprise;
import com.talnetro.hrs100.entity.EntityEnterpriseBindInfo;
import com.talnetro.hrs100.entity.EntityGiveStarCount;
import com.talnetro.hrs100.entity.EntityMessageCount;
import com.talnetro.hrs100.entity.EntityStartImage;
import com.talnetro.hrs100.entity.EntityUserAuth;
import com.talnetro.hrs100.entity.EntityUserInfo;
import com.talnetro.hrs100.entity.EntityUserLoginAccount;
import com.talnetro.hrs100.entity.EntityVersion;
import com.talnetro.hrs100.entity.EntityXChatInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The database that DaoManager opens: every column of every table reads back what was written. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoManagerTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        DaoTestSupport.forgetSingletons(DaoManager.class);
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void everyColumnReadsBackWhatWasWritten() throws Exception {
        // One session serves all thirteen DAOs; each table starts empty in this test's database,
        // which roundTrip's single-row check relies on.
        DaoSession session = DaoManager.getInstance(app).getDaoSession();
        roundTrip(session.getDtoRYTokenDao(), new DtoRYToken());
        roundTrip(session.getEntityAccountNumDao(), new EntityAccountNum());
        roundTrip(session.getEntityActivityDateAndIdDao(), new EntityActivityDateAndId());
        roundTrip(session.getEntityEnterpriseBindInfoDao(), new EntityEnterpriseBindInfo());
        roundTrip(session.getEntityEnterpriseDao(), new EntityEnterprise());
        roundTrip(session.getEntityStartImageDao(), new EntityStartImage());
        roundTrip(session.getEntityXChatInfoDao(), new EntityXChatInfo());
        roundTrip(session.getEntityVersionDao(), new EntityVersion());
        roundTrip(session.getEntityUserInfoDao(), new EntityUserInfo());
        roundTrip(session.getEntityUserAuthDao(), new EntityUserAuth());
        roundTrip(session.getEntityUserLoginAccountDao(), new EntityUserLoginAccount());
        roundTrip(session.getEntityGiveStarCountDao(), new EntityGiveStarCount());
        roundTrip(session.getEntityMessageCountDao(), new EntityMessageCount());
    }

    @Test
    public void olderSchemaIsDroppedAndCreatedAnew() {
        // This is the file name DaoManager opens, so it finds the hand-made table.
        File file = app.getDatabasePath("hrs100.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The table has only two columns, fewer than DtoRYToken now maps, and it holds one row.
        old.execSQL("CREATE TABLE \"DTO_RYTOKEN\" (\"_id\" INTEGER PRIMARY KEY, \"RC_TOKEN\" TEXT)");
        old.execSQL("INSERT INTO \"DTO_RYTOKEN\" (\"RC_TOKEN\") VALUES ('old')");
        // A version below the current schema sends the open through the upgrade path, which the
        // test expects to drop the tables and create them again.
        old.setVersion(1);
        old.close();

        DtoRYTokenDao dao = DaoManager.getInstance(app).getDaoSession().getDtoRYTokenDao();

        // The old row is gone, and a new row written with every field reads back, newImToken
        // included.
        assertEquals(0, dao.count());
        dao.insert(new DtoRYToken(null, "rc", "user", "manager", 1, "im", "group"));
        assertEquals("im", dao.loadAll().get(0).newImToken);
    }

    /** Gives each stored field its own value, writes the row, and reads it back past the identity scope. */
    private static <T> void roundTrip(AbstractDao<T, Long> dao, T written) throws Exception {
        // Only instance fields that are not arrays are filled and compared.
        List<Field> fields = new ArrayList<>();
        for (Field f : written.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.getType().isArray()) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        for (int i = 0; i < fields.size(); i++) {
            Field f = fields.get(i);
            Class<?> t = f.getType();
            // Each field gets a value tied to its index: strings get their own name, int gets i+1,
            // long gets 10_000_000_000+i (above the int range, so a value cut to int would not
            // match), boolean alternates, and double gets i+0.5. Any other type is set to null and
            // must be non-null after the insert, as a key that greenDAO fills on insert is.
            f.set(written, t == String.class ? f.getName() : t == int.class ? i + 1 : t == long.class ? 10_000_000_000L + i
                    : t == boolean.class ? i % 2 == 0 : t == double.class ? i + 0.5 : null);
        }
        dao.insert(written);
        // detachAll empties the identity scope, so loadAll builds new objects from the stored row
        // instead of handing back written itself; assertNotSame confirms this.
        dao.detachAll();
        List<T> rows = dao.loadAll();
        assertEquals(1, rows.size());
        T read = rows.get(0);
        assertNotSame(written, read);
        for (Field f : fields) {
            assertNotNull(f.getName(), f.get(written));
            // The message names the entity and the field, so a column that loses or changes its
            // value is pointed out directly.
            assertEquals(written.getClass().getSimpleName() + "." + f.getName(), f.get(written), f.get(read));
        }
    }
}
