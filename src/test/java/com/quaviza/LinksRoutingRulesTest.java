/*
 * Checks how links and programmes are routed by driving activities under Robolectric and reading
 * which screen each one starts next. A small helper opens a view link through
 * SchemeTransferActivity, and another reads and removes the next started intent, giving its class
 * name. The tests cover a link with no start type, a link with an unrecognised one, and one
 * programme launched with three skip types.
 */
package com.quaviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.quaviza.USTV.USTVCategoryHomeAct;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.articles.SchemeTransferActivity;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.course.periodical.PeriodicalProgramActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the link and programme routing rest on: what a link opens, and which screen a programme opens. */
@RunWith(RobolectricTestRunner.class)
public class LinksRoutingRulesTest {

    /**
     * The generic context is cast to BaseApplication, so a test application of any other type
     * fails here with a ClassCastException.
     */
    private static BaseApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    private static SchemeTransferActivity follow(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app(), SchemeTransferActivity.class);
        // setup() drives the activity through its start-up lifecycle, so any routing it does on
        // creation has already run when this returns.
        return Robolectric.buildActivity(SchemeTransferActivity.class, intent).setup().get();
    }

    private static String nextScreen(Activity from) {
        // Robolectric removes the intent it returns, so calling this after each launch sees only
        // that launch's screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aLinkWithoutAValidStartTypeOpensNothingAndAnUnknownOneOpensTheMainScreen() {
        // There is no startType parameter, so the activity must finish without starting anything.
        SchemeTransferActivity broken = follow("velviria://transfer?catid=101");
        assertTrue(broken.isFinishing());
        assertNull(shadowOf(broken).getNextStartedActivity());

        // startType 7 is not one the router recognises, so it falls back to MainActivity.
        SchemeTransferActivity unknown = follow("velviria://transfer?startType=7");
        assertEquals(MainActivity.class.getName(), shadowOf(unknown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProgrammeOpensTheScreenItsSkipTypeNames() {
        Activity list = Robolectric.buildActivity(Activity.class).create().get();
        // Only the last argument changes between the three launches: 2, then 3, then 0.
        ProgramDetailActivity.launch(list, "201", 3, 0, false, 0, 0, 2);
        assertEquals(PeriodicalProgramActivity.class.getName(), nextScreen(list));
        ProgramDetailActivity.launch(list, "201", 3, 0, false, 0, 0, 3);
        assertEquals(USTVCategoryHomeAct.class.getName(), nextScreen(list));
        ProgramDetailActivity.launch(list, "201", 3, 0, false, 0, 0, 0);
        assertEquals(ProgramHomeActivity.class.getName(), nextScreen(list));
    }
}
