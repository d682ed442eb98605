package com.quaviza.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import com.evbedor.lib.utils.DensityUtil;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.news.utils.JsonFactory;
import com.quaviza.entity.RecommendPic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules screens show through the utilities: dates and durations as text (seconds or
 * milliseconds as each helper says), the shared JSON helpers, and dp to pixels on a dense screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class UtilsRulesTest {

    private TimeZone savedZone;
    private Locale savedLocale;

    @Before
    public void chinaTime() {
        savedZone = TimeZone.getDefault();
        savedLocale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Locale.setDefault(Locale.CHINA);
    }

    @After
    public void restore() {
        TimeZone.setDefault(savedZone);
        Locale.setDefault(savedLocale);
    }

    // 2023-11-14 22:13:20 UTC = 2023-11-15 06:13:20 in China
    private static final long SECONDS = 1_700_000_000L;

    @Test
    public void datesAndDurationsAsListsAndResultScreensShowThem() {
        // activation dates and exam dates: seconds in, local day out
        assertEquals("2023-11-15", DateTools.getStrTime_y_m_d(SECONDS));
        // collected/updated articles: milliseconds in
        assertEquals("2023-11-15 06:13:20", DateTools.formatDate(SECONDS * 1000));
        assertEquals("2023年11月15日", DateTools.getStrTime(SECONDS * 1000, "yyyy年MM月dd日"));
        // spelling result's time used: a duration, the same in every time zone
        assertEquals("01:02:05", DateTools.getStrTime_hms(3725_000L));
        assertEquals("00:03", DateTools.getStrTime_hm(180));

        long todayZero = DateTools.getTodayZero();
        Calendar zero = Calendar.getInstance();
        zero.setTimeInMillis(todayZero);
        assertEquals(0, zero.get(Calendar.HOUR_OF_DAY) + zero.get(Calendar.MINUTE) + zero.get(Calendar.SECOND));
        assertTrue(System.currentTimeMillis() - todayZero < 24 * 3600 * 1000L);

        // leaderboard entries: today as the time, this year without the year, older with the year only
        long todayNine = todayZero / 1000 + 9 * 3600 + 5 * 60;
        assertEquals("09:05", DateTools.getNewsDetailsDate(todayNine));
        Calendar jan = Calendar.getInstance();
        jan.setTimeInMillis(todayZero);
        boolean todayIsJan1 = jan.get(Calendar.DAY_OF_YEAR) == 1;
        if (!todayIsJan1) {
            jan.set(Calendar.DAY_OF_YEAR, 1);
            jan.set(Calendar.HOUR_OF_DAY, 8);
            assertEquals("01-01 08:00", DateTools.getNewsDetailsDate(jan.getTimeInMillis() / 1000));
        }
        assertEquals("2023-11-15", DateTools.getNewsDetailsDate(SECONDS));

        // how long ago a post was written
        long now = System.currentTimeMillis() / 1000;
        assertEquals("刚刚", KUtilsKt.coverUpDateTimeTxt(now - 10));
        assertEquals("5分钟前", KUtilsKt.coverUpDateTimeTxt(now - 5 * 60 - 3));
        assertEquals("3小时前", KUtilsKt.coverUpDateTimeTxt(now - 3 * 3600 - 3));
        assertEquals("2天前", KUtilsKt.coverUpDateTimeTxt(now - 2 * 24 * 3600 - 3));
        assertEquals("2023-11-15", KUtilsKt.coverUpDateTimeTxt(SECONDS));

        // history rows: "耗时 mm:ss" of a duration in seconds
        assertEquals("02:05", TimeUtils.getFormatTime(125));
        assertEquals("00:00", TimeUtils.getFormatTime(0));
        assertEquals("02分05秒", TimeUtils.getFormatMS(125));
    }

    static class Note {
        @Expose
        String text = "kept";
        int local = 3;
    }

    @Test
    public void jsonHelpersRoundTripAndTolerateBadText() {
        String answer = "[{\"banner_id\":\"11\",\"title\":\"Learn English\",\"catid\":101},"
                + "{\"banner_id\":\"12\",\"title\":\"Listen\",\"catid\":7}]";

        List<RecommendPic> typed = JsonFactory.fromJson(answer, new TypeToken<List<RecommendPic>>() {
        }.getType());
        assertEquals(2, typed.size());
        assertEquals("Listen", typed.get(1).title);
        assertEquals(7, typed.get(1).catid);

        List<RecommendPic> byElement = JsonUtils.GsonToList(answer, RecommendPic.class);
        assertEquals(typed.get(0).title, byElement.get(0).title);

        // what one helper writes, the other reads back
        RecommendPic back = JsonUtils.GsonToBean(JsonFactory.toJson(typed.get(0)), RecommendPic.class);
        assertEquals("11", back.banner_id);
        assertEquals(101, back.catid);

        // text that is no JSON of the wanted type: no exception, null or an empty list
        assertNull(JsonFactory.fromJson("<html>502</html>", RecommendPic.class));
        assertNull(JsonUtils.GsonToBean("{\"catid\":\"many\"}", RecommendPic.class));
        assertTrue(JsonUtils.GsonToList("{\"not\":\"a list\"}", RecommendPic.class).isEmpty());

        // only @Expose fields go into the expose tree
        JsonElement exposed = JsonFactory.toJsonExposeTree(new Note());
        assertEquals("kept", exposed.getAsJsonObject().get("text").getAsString());
        assertFalse(exposed.getAsJsonObject().has("local"));

        assertEquals("{\"id\":\"42\"}", JsonFactory.buildDownloadParams("42"));
    }

    @Test
    public void dpBecomePixelsOfTheScreenDensityRoundedToNearest() {
        Context context = ApplicationProvider.getApplicationContext();
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(3.0f, density, 0.001f);
        assertEquals(3.0f, Resources.getSystem().getDisplayMetrics().density, 0.001f);

        assertEquals(30, DensityUtil.dip2px(context, 10));
        assertEquals(2, DensityUtil.dip2px(context, 0.5f)); // 1.5 rounds up
        assertEquals(30, DensityUtil.dpToPx(context.getResources(), 10));
        assertEquals(DensityUtil.dip2px(context, 16), KUtilsKt.toPxOf(16));
        assertEquals(2, KUtilsKt.px(0.5f));
        assertEquals(1.5f, KUtilsKt.toFloatPxOf(0.5f), 0.0001f);

        // numbers the server sends as text
        assertEquals(12, KUtilsKt.asInt(" 12 "));
        assertEquals(0, KUtilsKt.asInt("twelve"));
        assertEquals(0, KUtilsKt.asInt(null));
    }
}
