/*
 * Tests two paths through real libraries. One subscribes to NetModel's device-serial call and
 * records which thread delivers the answer and what data it carries. The other builds an older
 * SERVE_BEAN table by hand, runs DatabaseHolder's upgrade helper on it, and reads the result
 * through a new DaoSession.
 */
package com.dratevex.photoadvert.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.db.DatabaseHolder;

import com.dratevex.photoadvert.AppTest;
import com.dratevex.photoadvert.bean.ServeBean;
import com.dratevex.photoadvert.bean.me.DeviceSidBean;
import com.dratevex.photoadvert.bean.DeviceRequestBean;
import com.dratevex.photoadvert.dao.DaoMaster;
import com.dratevex.photoadvert.dao.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

/** NetModel's RxJava chain and DatabaseHolder's upgrade path, on the real libraries. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LibraryPathsTest extends AppTest {

    @Test
    public void netModelCallsOffTheCallersThreadAndAnswersOnTheMainThread() throws Exception {
        DeviceRequestBean bean = new DeviceRequestBean();
        bean.setAndroidid("chain-device");
        List<Object> answers = new ArrayList<>();
        // The subscriber records the delivering thread first and the payload second, and the
        // assertions below read them in that order.
        new NetModel().getDeviceSerial(bean).subscribe(answer -> {
            answers.add(Thread.currentThread());
            answers.add(answer.getData());
        });
        // The list is still empty right after subscribing, which shows the answer is not delivered
        // synchronously on the subscribing thread.
        assertTrue(answers.isEmpty());
        waitFor(() -> !answers.isEmpty());
        assertSame(Looper.getMainLooper().getThread(), answers.get(0));
        assertTrue(((DeviceSidBean) answers.get(1)).getSid().length() > 0);
    }

    @Test
    public void upgradeRecreatesTheTablesAndKeepsTheirRows() {
        SQLiteDatabase db = app().openOrCreateDatabase("old_db", 0, null);
        // The old table has only the _id and NAME columns, so any other ServeBean column must come
        // from the upgrade.
        db.execSQL("CREATE TABLE SERVE_BEAN (_id INTEGER PRIMARY KEY, NAME TEXT)");
        db.execSQL("INSERT INTO SERVE_BEAN (_id, NAME) VALUES (7, '冲印')");
        // Version 0 up to the current schema version runs every upgrade step on this database.
        new DatabaseHolder.UpgradeOpenHelper(app(), "old_db", null).onUpgrade(db, 0, DaoMaster.SCHEMA_VERSION);
        DaoSession session = new DaoMaster(db).newSession();
        ServeBean kept = session.getServeBeanDao().load(7L);
        assertEquals("冲印", kept.getName());
        // greenDAO's update writes every column of the entity, so this call succeeds only if the
        // upgrade added the columns the hand-made table lacked.
        kept.setPrice(500);
        session.getServeBeanDao().update(kept);
        // IMAGE_INFO_BEAN was never created here, so a count of 0 shows the upgrade created that
        // table, empty.
        assertEquals(0, session.getImageInfoBeanDao().count());
    }
}
