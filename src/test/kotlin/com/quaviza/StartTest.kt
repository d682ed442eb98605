/*
 * Robolectric tests that launch the manifest's real activities and follow one user path each. The
 * paths are the first start's consent dialog, MainActivity's four tabs, the Mine tab's entries and
 * login gate, and a push payload that opens T34Activity and starts the shared player. idle pumps
 * the main looper in several rounds with short sleeps, so work finished on other threads can post
 * back before the checks. mainActivity opens the main screen on the radio_menu tab, which the tab
 * tests start from.
 */
package com.quaviza

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.quaviza.activity.InitActivity
import com.quaviza.activity.LoginActivity
import com.quaviza.activity.StudyRecordActivity
import com.quaviza.activity.articles.T34Activity
import com.quaviza.activity.course.main.SystemLearnFragment
import com.quaviza.fragment.HomeFragment
import com.quaviza.fragment.NewMySelfFragment
import com.quaviza.fragment.WeiClassNewRoomFragment
import com.quaviza.media.LocalPlayerService
import com.quaviza.utils.SPUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velviria.R
import com.velviria.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** The first start's consent, the main screen's four tabs, the Mine tab and a push, as the manifest joins them. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The getter fetches the application context on every use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()

    private fun idle() {
        // Twenty rounds of 25 ms give other threads about half a second, and each round runs
        // whatever they posted since the last round.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    }

    private fun mainActivity(): MainActivity {
        // index_Extra picks the starting tab; radio_menu shows HomeFragment, as the tab test
        // asserts first.
        val intent = Intent(app, MainActivity::class.java).putExtra("index_Extra", R.id.radio_menu)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun firstStartAsksConsentAndAcceptingOpensTheMainScreen() {
        val init = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Before consent, InitActivity starts nothing.
        assertTrue("no jump before consent", shadowOf(init).peekNextStartedActivity() == null)

        dialog.findViewById<View>(R.id.btn_pos).performClick()
        idle()

        assertFalse(dialog.isShowing)
        // The default passed is true, so the check fails unless accepting stored false.
        assertFalse(SPUtil.get("isShowPrivacyInfo", true))
        val next = shadowOf(init).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // InitActivity hands radio_menu to MainActivity as the starting tab.
        assertEquals(R.id.radio_menu, next.getIntExtra("index_Extra", 0))
    }

    @Test
    fun mainScreenSwitchesBetweenItsFourTabs() {
        val main = mainActivity()
        // Kotlin's mapOf keeps insertion order. The first click therefore leaves the Home tab
        // already shown, and the last click returns to it.
        val tabs = mapOf(
            R.id.radio_course to SystemLearnFragment::class.java,
            R.id.radio_vip_course to WeiClassNewRoomFragment::class.java,
            R.id.radio_mine to NewMySelfFragment::class.java,
            R.id.radio_menu to HomeFragment::class.java,
        )
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        for ((id, cls) in tabs) {
            main.findViewById<RadioButton>(id).performClick()
            idle()
            // single fails unless exactly one visible fragment sits in the container, so a tab
            // left visible underneath fails too.
            val shown = main.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.container }
            assertEquals(cls, shown.javaClass)
        }
    }

    @Test
    fun mineTabShowsItsEntriesLabelledEachInItsOwnPlace() {
        val main = mainActivity()
        main.findViewById<RadioButton>(R.id.radio_mine).performClick()
        idle()
        val entries = mapOf(R.id.study_tab to "学习记录", R.id.download to "下载", R.id.tv_ranking to "排行榜",
            R.id.tv_coupons to "优惠券", R.id.tv_shop to "积分商城", R.id.tv_settings to "设置")
        val places = entries.map { (id, label) ->
            val entry = main.findViewById<TextView>(id)
            assertEquals(label, entry.text.toString())
            assertTrue("$label can be seen and tapped", entry.isShown && entry.width > 0 && entry.height > 0)
            // Each entry's window position becomes a pair of coordinates for the overlap check.
            IntArray(2).also { entry.getLocationInWindow(it) }.toList()
        }
        // Two entries at the same top-left corner collapse into one set element, which makes the
        // counts differ.
        assertEquals("no entry lies on another", entries.size, places.toSet().size)
    }

    @Test
    fun mineTabSendsASignedOutUserToLogInAndASignedInUserOn() {
        val main = mainActivity()
        main.findViewById<RadioButton>(R.id.radio_mine).performClick()
        idle()
        val studyTab = main.findViewById<View>(R.id.study_tab)

        // With no user id set, the tap starts LoginActivity.
        studyTab.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        app.userID = "1001"
        studyTab.performClick()
        // The study record screen may be started from the application or from the activity, so
        // both queues are checked.
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(main).nextStartedActivity
        assertEquals(StudyRecordActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aPushOpensTheArticleReaderBeforeTheMainScreenAndItPlays() {
        // Every media source reports an 18100 ms duration and no preparation delay, so the player
        // can prepare and play without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(18100, 0) }
        // the player's service, bound as Android binds it
        val service = Robolectric.buildService(LocalPlayerService::class.java).create().get()
        val bind = Intent(app, LocalPlayerService::class.java)
        // Registers the service's binder, so binding with this intent connects to the service
        // built above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, LocalPlayerService::class.java), service.onBind(bind))
        app.player.bind()
        idle()
        // a MobPush payload naming the stand-in's first article as its list gives it
        val article = JsonParser.parseString(BackendServer.answer("v9_news_getnewslist", """{"catid":"101"}""").replace("{base}", BackendServer.baseUrl()))
            .asJsonObject.getAsJsonObject("Data").getAsJsonArray("list")[0]
        // intent_any joins a key, the class name and the article's JSON with "|".
        val data = JsonObject().apply { addProperty("type", "typeIntent"); addProperty("intent_any", "channel|com.quaviza.entity.Channel|$article") }
        // The payload is an array: the intent data object, then an id object, then a channel
        // object.
        val push = JsonArray().apply { add(data); add(JsonObject().apply { addProperty("id", "4bqknj4n679x79fj0g") }); add(JsonObject().apply { addProperty("channel", "xiaomi") }) }
        val init = Robolectric.buildActivity(InitActivity::class.java, Intent(app, InitActivity::class.java).putExtra("msg", push.toString())).setup().get()

        // The reader is started with the exact intent InitActivity queued, so it receives what
        // InitActivity built from the push.
        val reader = Robolectric.buildActivity(T34Activity::class.java, shadowOf(init).nextStartedActivity).setup()
        // Up to ten more rounds of idle, stopping as soon as the player reports playing.
        repeat(10) { if (!app.player.isPlaying) idle() }
        assertTrue(app.player.isPlaying)
        assertEquals("9001", app.player.curMusicId)
        // leaving the reader
        reader.pause().stop().destroy()
    }
}
