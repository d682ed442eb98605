package com.velviria

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Not a test: "start the app" for a person, under Robolectric on the host (the back-end stand-in is started
 * by the test application, com.quaviza.TestBaseApplication).
 *   mvn -q test -Prun                                   the launcher activity, then what it opens
 *   mvn -q test -Prun -Drunapp.activity=<class name>    another activity
 * Prints each screen's views (and Compose texts), accepts the first-start consent dialog, follows the
 * activities the app opens, walks the main screen's bottom tabs, and saves a PNG of each screen where
 * Robolectric's native graphics runs (the run profile sets robolectric.graphicsMode=NATIVE except on Linux/aarch64).
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    private val out = File("target/run-app").absoluteFile

    @Test
    fun launch() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.packageName)
        val name = System.getProperty("runapp.activity")?.takeIf { it.isNotBlank() }
            ?: ctx.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        var intent: Intent? = Intent(main).setClassName(ctx, name)
        var screens = 0
        while (intent != null && screens < 4) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            settle()
            show(activity, cls.simpleName)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                show(dialog, "${cls.simpleName}-dialog")
                // the first-start consent: accept it, as a person would
                findClickable(dialog.window!!.decorView, listOf("同意", "Agree", "agree", "OK"))?.performClick()
                settle()
            }
            val tabs = radioButtons(activity.window.decorView)
            if (tabs.size >= 2) {
                for (tab in tabs) {
                    tab.performClick()
                    settle()
                    show(activity, "${cls.simpleName}-${name(tab)}")
                }
            }
            intent = shadowOf(activity).nextStartedActivity
            screens++
        }
    }

    /** Lets the main looper run what the stand-in's answers posted (network calls run on real threads). */
    private fun settle() {
        repeat(40) {
            // moves the clock too: screens post their first loads with a delay
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(activity: Activity, label: String) = show(activity.window.decorView, label, activity.javaClass.name)

    private fun show(dialog: Dialog, label: String) = show(dialog.window!!.decorView, label, dialog.javaClass.name)

    private fun show(root: View, label: String, what: String) {
        println("=== $label: $what (${root.width}x${root.height} px, graphics=${System.getProperty("robolectric.graphicsMode", "LEGACY")})")
        dump(root, "")
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE" && root.width > 0 && root.height > 0) {
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            out.mkdirs()
            val file = File(out, "$label.png")
            file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("=== screenshot: $file")
        }
    }

    private fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrElse { Integer.toHexString(v.id) }

    private fun dump(v: View, indent: String) {
        if (v.visibility != View.VISIBLE) return
        val xy = IntArray(2).also { v.getLocationInWindow(it) }
        val id = if (v.id == View.NO_ID) "" else " #" + name(v)
        val text = if (v is TextView && !v.text.isNullOrEmpty()) " \"${v.text}\"" else ""
        println("$indent${v.javaClass.simpleName}$id$text [${xy[0]},${xy[1]} ${v.width}x${v.height}]")
        if (v is RootForTest) semantics(v.semanticsOwner.unmergedRootSemanticsNode, "$indent  ")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }

    private fun semantics(n: SemanticsNode, indent: String) {
        val text = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val b = n.boundsInWindow
        if (text != null) println("$indent[compose] \"$text\" [${b.left.toInt()},${b.top.toInt()} ${b.width.toInt()}x${b.height.toInt()}]")
        n.children.forEach { semantics(it, if (text != null) "$indent  " else indent) }
    }

    private fun radioButtons(v: View): List<RadioButton> =
        if (v is RadioButton && v.visibility == View.VISIBLE) listOf(v)
        else if (v is ViewGroup) (0 until v.childCount).flatMap { radioButtons(v.getChildAt(it)) } else emptyList()

    private fun findClickable(v: View, words: List<String>): View? {
        if (v is TextView && v.isClickable && words.any { v.text?.toString() == it }) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findClickable(v.getChildAt(i), words)?.let { return it }
        return null
    }
}
