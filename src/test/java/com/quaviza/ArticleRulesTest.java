/*
 * Checks under Robolectric which screen ArticleManager.enterAD starts for an article, and that a
 * signed-out reader's exercise buttons start LoginActivity. firstArticle builds a Channel from the
 * first list entry that BackendServer answers for v9_news_getnewslist. enter launches that Channel
 * from a new MainActivity and returns the Intent it started. idle drains the main looper between
 * steps.
 */
package com.quaviza;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quaviza.activity.LoginActivity;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.velviria.R;
import com.velviria.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the article jobs rest on: which screen an article opens in, and the sign-in gate of its exercises. */
@RunWith(RobolectricTestRunner.class)
public class ArticleRulesTest {

    /**
     * Twenty rounds of idling the main looper with a 25 ms real sleep after each, about half a
     * second per call, so work handed to the main thread from other threads has time to arrive and
     * run.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException ignored) {
            }
        }
    }

    private static Channel firstArticle() {
        // The canned reply holds a {base} placeholder, swapped for the server's base URL before
        // parsing.
        String text = BackendServer.answer("v9_news_getnewslist", "{\"catid\":\"101\"}").replace("{base}", BackendServer.baseUrl());
        // Reads Data.list[0]; an empty list makes get(0) throw, failing the test.
        JsonElement first = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("list").get(0);
        return new Gson().fromJson(first, Channel.class);
    }

    private static Intent enter(Channel channel) {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticleManager.enterAD(from, channel);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void anArticleOpensInTheReaderOfItsTypeAndAPaidOneInItsProgramHome() {
        Channel free = firstArticle();
        assertEquals(T34Activity.class.getName(), enter(free).getComponent().getClassName());
        assertEquals("the reader gets the article", free.news_id, ((Channel) enter(free).getParcelableExtra("channel")).news_id);

        Channel paid = firstArticle();
        // The paid article differs from the free one only in this cost, so the change of target
        // screen comes from playcost alone.
        paid.playcost = 5;
        assertEquals("a paid article goes to its program's home to be bought", ProgramHomeActivity.class.getName(),
                enter(paid).getComponent().getClassName());
    }

    @Test
    public void theReadersExercisesSendASignedOutUserToLogIn() {
        BaseApplication app = ApplicationProvider.getApplicationContext();
        // An empty userID is the signed-out state the exercises are gated on.
        app.userID = "";
        Intent intent = enter(firstArticle());
        T34Activity reader = Robolectric.buildActivity(T34Activity.class, intent).setup().get();
        // Waits up to 40 idle calls, about 20 s, for the fragment tagged T34Fragment to attach
        // before any button is clicked.
        for (int i = 0; i < 40 && reader.getSupportFragmentManager().findFragmentByTag("T34Fragment") == null; i++) idle();

        for (int exercise : new int[]{R.id.btn_repeat, R.id.btn_write, R.id.btn_word, R.id.btn_suduku}) {
            reader.findViewById(exercise).performClick();
            idle();
            Intent next = shadowOf(reader).getNextStartedActivity();
            // The login may be started through the application context rather than the reader, so
            // both shadows are checked.
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            assertNotNull("sign-in is asked for", next);
            assertEquals("sign-in, not the exercise, opens", LoginActivity.class.getName(), next.getComponent().getClassName());
            // Nothing else may be queued after the login, so each click starts the login and not
            // the exercise too.
            assertNull(shadowOf(reader).getNextStartedActivity());
        }
    }
}
