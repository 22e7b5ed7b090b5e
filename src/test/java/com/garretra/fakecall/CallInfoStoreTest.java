/*
 * Exercises CallInfoDao against the database FakeCallDatabase opens on the test application, which
 * AppRun.reset recreates empty before each test. Plain DAO calls go through io, which runs them on
 * the RxJava io scheduler and waits, while the Single and Maybe queries are subscribed on the same
 * scheduler and read with blockingGet. The one test checks, in order, insert ids, reads by id, the
 * newest-call query, list order, replace on insert, and deletes.
 */
package com.garretra.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garretra.fakecall.db.CallInfo;
import com.garretra.fakecall.db.CallInfoDao;
import com.garretra.fakecall.db.FakeCallDatabase;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The stored calls, through the app's database and the tree's DAO, off the main thread as the app
 * runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class CallInfoStoreTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppRun.finish();
    }

    private static <T> T io(Callable<T> work) {
        // Blocks the test thread until the io thread returns; a null result would fail the Single,
        // which is why the read after delete is wrapped in Optional.
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Rows differ only in name, currentTime and type; the other fields are fixed so the read can
     * check them.
     */
    private static CallInfo call(String name, long time, int type) {
        CallInfo info = new CallInfo();
        info.contactName = name;
        info.contactNumber = "555 0100";
        info.currentTime = time;
        info.timeSchedule = 30;
        info.type = type;
        info.saveAsRealCall = true;
        info.deviceId = 7001;
        return info;
    }

    @Test
    public void insertReadNewestListAndDelete() {
        CallInfoDao dao = FakeCallDatabase.getInstance(RuntimeEnvironment.getApplication()).callInfoDao();
        long first = io(() -> dao.insert(call("Ann", 1000, 0)));
        long second = io(() -> dao.insert(call("Bob", 3000, 0)));
        long message = io(() -> dao.insert(call("Cid", 5000, 1)));
        // Ids grow with each insert, so the first row has the smallest id.
        assertTrue(first > 0 && second > first);

        CallInfo read = io(() -> dao.getById(first));
        assertEquals("Ann", read.contactName);
        assertEquals(30, read.timeSchedule);
        assertTrue(read.saveAsRealCall);
        assertEquals(7001, read.deviceId);
        assertEquals("Ann", dao.getByIdSingle(first).subscribeOn(Schedulers.io()).blockingGet().contactName);

        // The newest call skips messages (type 1).
        assertEquals("Bob", dao.getLatestMaybe().subscribeOn(Schedulers.io()).blockingGet().contactName);
        List<CallInfo> all = dao.getAllSingle().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(3, all.size());
        // The list is newest first and includes messages: Cid at 5000 comes first and Ann at 1000
        // last.
        assertEquals(message, all.get(0).id);
        assertEquals(first, all.get(2).id);

        // Inserting a row with its id replaces it.
        read.contactName = "Ann B";
        // insert hands back the existing id and the count stays 3, so the row was replaced rather
        // than added.
        assertEquals(first, (long) io(() -> dao.insert(read)));
        assertEquals(3, dao.getAllSingle().subscribeOn(Schedulers.io()).blockingGet().size());

        // delete and deleteAll return how many rows were removed: 1, then the 2 left.
        assertEquals(1, (int) io(() -> dao.delete(read)));
        assertNull(io(() -> java.util.Optional.ofNullable(dao.getById(first))).orElse(null));
        assertEquals(2, (int) io(dao::deleteAll));
        assertTrue(dao.getAllSingle().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
    }
}
