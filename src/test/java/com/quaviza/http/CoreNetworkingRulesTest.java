/*
 * Robolectric tests that push requests through the JVolleyUtils singleton and check the per-user
 * local stores. Each network test sends one request with a Recorder callback and pumps the main
 * looper in awaitFinish until onFinish is recorded. It then compares the whole ordered list of
 * callback events, so a skipped or doubled outcome fails. The database tests overwrite
 * JVolleyUtils.userId to pick whose data is read and written. The before and after pair puts the
 * singleton's userId back, so a test's user does not carry into the next test.
 */
package com.quaviza.http;

import android.os.Looper;

import com.dao.history.CourseReadHistory;
import com.google.gson.JsonObject;
import com.quaviza.arch.DatabaseCreator;
import com.quaviza.arch.entity.AppDatabase;
import com.quaviza.arch.entity.SpeechResult;
import com.quaviza.daomanager.HistoryDaoManager;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.RecommendPic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules every screen's data rests on: a JVolleyUtils RPC call ends in exactly one of the
 * callback's outcomes (success with the parsed Data, failure with the server's code and message, failure
 * with the network error code), and the per-user greenDAO and Room databases keep what is written.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreNetworkingRulesTest {

    /**
     * The singleton's userId as it stood before the test; restoreUser writes it back even when the
     * test fails.
     */
    private String savedUserId;

    @Before
    public void keepUser() {
        savedUserId = JVolleyUtils.getInstance().userId;
    }

    @After
    public void restoreUser() {
        JVolleyUtils.getInstance().userId = savedUserId;
    }

    /** Records the callback's calls in order: "start", "success", "failure:CODE", "finish:BOOL". */
    private static class Recorder<T> extends RequestCallBack<T> {
        /**
         * Tests compare this list as a whole, so an extra, missing or reordered event makes them
         * fail.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Set only by onSuccess, so it stays null on every failure path, as the server-error test
         * checks.
         */
        ResponseInfo<T> info;
        /**
         * Set only by onFailure.
         */
        UltimateError error;

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onSuccess(ResponseInfo<T> responseInfo) {
            info = responseInfo;
            calls.add("success");
        }

        @Override
        public void onFailure(UltimateError uError) {
            error = uError;
            calls.add("failure:" + uError.code);
            // The error also goes on to RequestCallBack's own onFailure, so recording adds to the
            // base handling rather than replacing it.
            super.onFailure(uError);
        }

        @Override
        public void onFinish(boolean success) {
            calls.add("finish:" + success);
        }

        /**
         * True once either finish outcome is recorded; awaitFinish polls it.
         */
        boolean done() {
            return calls.contains("finish:true") || calls.contains("finish:false");
        }
    }

    /** Volley answers on the main looper: run it until the callback has finished (or 20 s pass). */
    private static void awaitFinish(Recorder<?> callBack) throws InterruptedException {
        // The deadline is wall-clock time. If it passes, the loop stops and the assertions report
        // whatever partial list of calls was recorded.
        long end = System.currentTimeMillis() + 20_000;
        while (!callBack.done() && System.currentTimeMillis() < end) {
            // Each pass runs the tasks now queued on the main looper. The 20 ms sleep lets
            // background work post new tasks instead of the loop spinning.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more pass runs anything posted in the same round as the finish, before the
        // assertions read the recorder.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Like the anonymous {} subclasses below, this gives the callback a concrete type argument in
     * its own class declaration. The success test then reads info.result as a list of
     * RecommendPic.
     */
    private static class Ads extends Recorder<ArrayList<RecommendPic>> {
    }

    @Test
    public void aSuccessfulAnswerReachesOnSuccessParsedIntoTheCallbacksType() throws Exception {
        Ads callBack = new Ads();
        JsonObject params = new JsonObject();
        params.addProperty("flag", 1);

        JVolleyUtils.getInstance().send("v9_news_getadlist", params, callBack);
        awaitFinish(callBack);

        // Exactly one outcome lies between start and finish, and finish carries true on success.
        assertEquals(List.of("start", "success", "finish:true"), callBack.calls);
        assertEquals(200, callBack.info.responseEntity.code);
        assertEquals(3, callBack.info.result.size());
        assertEquals("Learn English every day", callBack.info.result.get(0).title);
        assertEquals(101, callBack.info.result.get(0).catid);
        // resultFormCache is false, so the result came from this request and not from a cached
        // copy.
        assertTrue("a live answer", !callBack.info.resultFormCache);
    }

    @Test
    public void anErrorAnswerReachesOnFailureWithTheServersCodeAndMessage() throws Exception {
        Recorder<Object> callBack = new Recorder<Object>() {
        };
        JsonObject params = new JsonObject();
        params.addProperty("cardnum", "0000");

        // The stand-in refuses every card number: Code 4002, Msg "卡号无效".
        JVolleyUtils.getInstance().send("customer_vcardtovip", params, callBack);
        awaitFinish(callBack);

        // The failure code is the Code from the server's answer, 4002, and finish reports false.
        assertEquals(List.of("start", "failure:4002", "finish:false"), callBack.calls);
        // onSuccess never ran, so no ResponseInfo was stored.
        assertNull(callBack.info);
        assertEquals("卡号无效", callBack.error.getMessage());
        // The error carries the server's response entity, so the caller gets the code as well as
        // the message.
        assertEquals(4002, callBack.error.responseEntity.code);
    }

    @Test
    public void aNetworkFailureReachesOnFailureWithTheVolleyErrorCode() throws Exception {
        int deadPort;
        // Port 0 lets the system pick a free port. Try-with-resources closes the socket right
        // after its number is read, so nothing listens there and the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        Recorder<Object> callBack = new Recorder<Object>() {
        };

        // sendByUrl sends the same method name to an explicit URL, here the closed local port.
        JVolleyUtils.getInstance().sendByUrl("http://127.0.0.1:" + deadPort + "/keke/mobile/index.php",
                "v9_news_getadlist", new JsonObject(), callBack);
        awaitFinish(callBack);

        // With no server answer there is no server code, so the failure carries the VOLLEY_ERROR
        // constant.
        assertEquals(List.of("start", "failure:" + JVolleyUtils.VOLLEY_ERROR, "finish:false"), callBack.calls);
        assertEquals("网络异常", callBack.error.getMessage());
        assertNotNull("the Volley error is kept as the cause", callBack.error.getCause());
    }

    @Test
    public void greenDaoReadHistoryIsWrittenAndReadBackPerUser() {
        HistoryDaoManager history = HistoryDaoManager.getInstance();
        // Closing first means the manager holds no database opened under an earlier test's user.
        history.close();

        JVolleyUtils.getInstance().userId = "7001";
        // A positive return means a row was written for user 7001.
        assertTrue(history.insertCourseHistory("article-1") > 0);
        history.insertCourseHistory("article-2");

        JVolleyUtils.getInstance().userId = "7002";
        // No close happens between the user switch and this query, yet user 7002 sees none of
        // 7001's rows. So the manager picks its database by the userId current at each call.
        assertTrue("another user's database starts empty", history.queryCourseHistoryList().isEmpty());
        history.insertCourseHistory("article-9");

        JVolleyUtils.getInstance().userId = "7001";
        List<String> ids = new ArrayList<>();
        for (CourseReadHistory row : history.queryCourseHistoryList()) {
            assertNotNull(row.getId());
            ids.add(row.getArticleId());
        }
        // Back on 7001, only its own two rows come back, in insertion order, and article-9 is
        // absent.
        assertEquals(List.of("article-1", "article-2"), ids);
        // Closed again so no other test reuses the open database.
        history.close();
    }

    @Test
    public void roomSpeechResultIsWrittenAndReadBack() throws Exception {
        // A user id no other test uses, set before createDb, so the Room database opened here
        // starts without another test's rows.
        JVolleyUtils.getInstance().userId = "room-" + System.nanoTime();
        DatabaseCreator creator = DatabaseCreator.getInstance();
        creator.createDb();
        AppDatabase db = creator.getDatabase();
        assertNotNull(db);

        ArticleDetailsT34 data = new ArticleDetailsT34();
        data.catid = 12;
        data.title = "A speech";

        // Room refuses the main thread, as the app's callers know: write and read on a worker.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            SpeechResult stored = worker.submit((Callable<SpeechResult>) () -> {
                // Arguments are article id, score, fluency, integrity, pronunciation, time used
                // and the article details, as the assertions below read them back.
                creator.insertSpeechResultSync("a-1", 86, 90, 80, 70, 125, data);
                // a-2 gets a negative score, which the finish and sync checks below treat as not
                // finished.
                creator.insertSpeechResultSync("a-2", -1, 0, 0, 0, 5, data);
                return db.getArticleResult("a-1");
            }).get(20, TimeUnit.SECONDS);

            assertEquals("a-1", stored.article_id);
            assertEquals(12, stored.catid);
            assertEquals(86, stored.score);
            assertEquals(90, stored.fluency);
            assertEquals(80, stored.integrity);
            assertEquals(70, stored.pronunciation);
            assertEquals(125, stored.used_time);
            assertEquals("A speech", stored.articleDetailsT34.title);
            // A newly inserted result starts unsynced, with syncStatus 0.
            assertEquals(0, stored.syncStatus);

            assertEquals(1, creator.getSpeechIsFinish("a-1"));
            assertEquals("a negative score is not finished", 0, creator.getSpeechIsFinish("a-2"));

            // Of the two rows, only a-1 (score 86) counts; a-2 with score -1 is left out.
            int unsynced = worker.submit(() -> creator.getUnSyncResult().size()).get(20, TimeUnit.SECONDS);
            assertEquals("only finished results wait for syncing", 1, unsynced);
            int afterSync = worker.submit(() -> {
                // Marking every row as synced empties the unsynced list.
                db.speechDao().updateAllSyncStatus();
                return creator.getUnSyncResult().size();
            }).get(20, TimeUnit.SECONDS);
            assertEquals(0, afterSync);
        } finally {
            // shutdownNow in finally stops the worker thread even when an assertion or a 20 s
            // timeout throws.
            worker.shutdownNow();
        }
    }
}
