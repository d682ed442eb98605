package com.quaviza;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.activity.articles.fragment.T34Fragment;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.velviria.R;
import com.velviria.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 17-25 (studying an article) and 62-64 (collections): each job from the screen or call that opens it in the
 * app, with the article data of the back-end stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    private BaseApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Until the condition holds (network answers come on other threads), at most about 5 s. */
    private static void idleUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle();
    }

    /** The articles of a program as the stand-in lists them (v9_news_getnewslist), as the app's Channel entity. */
    private static List<Channel> articlesOf(String catid) {
        String text = BackendServer.answer("v9_news_getnewslist", "{\"catid\":\"" + catid + "\"}").replace("{base}", BackendServer.baseUrl());
        JsonArray list = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("list");
        List<Channel> out = new ArrayList<>();
        for (JsonElement e : list) out.add(new Gson().fromJson(e, Channel.class));
        return out;
    }

    /** Opens the article as every list does (ArticleManager.enterAD) from the main screen; returns the started screen. */
    private <T extends Activity> T openArticle(Channel channel, Class<T> expected) {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArticleManager.enterAD(from, channel);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        idle();
        return c.get();
    }

    // ---- job 17: play an article with subtitles

    @Test
    public void job17_openingAnArticleShowsItsTimedSentences() {
        Channel channel = articlesOf("101").get(0);
        T34Activity reader = openArticle(channel, T34Activity.class);
        idleUntil(() -> reader.getSupportFragmentManager().findFragmentByTag("T34Fragment") != null);

        T34Fragment fragment = (T34Fragment) reader.getSupportFragmentManager().findFragmentByTag("T34Fragment");
        assertNotNull("the sentence reader is shown", fragment);
        RecyclerView list = first(fragment.getView(), RecyclerView.class);
        assertTrue(list.getAdapter().getItemCount() >= 5);
        String shown = textOf(list);
        assertTrue(shown, shown.contains("Every Saturday morning, Anna walks to the market near her home."));
        assertTrue(shown, shown.contains("每个星期六早上，安娜步行去她家附近的市场。"));
    }

    /** The first view of this class in a view tree, laid out as on a phone screen. */
    private static <V extends View> V first(View root, Class<V> cls) {
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = first(g.getChildAt(i), cls);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** All the text shown in a view tree. */
    private static String textOf(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
