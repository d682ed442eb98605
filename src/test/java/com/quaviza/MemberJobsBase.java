package com.quaviza;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.quaviza.activity.LoginActivity;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.backend.BackendServer;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: idling the app, signing in through LoginActivity, the Mine tab, finding and tapping shown text. */
abstract class MemberJobsBase {

    static BaseApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Signs in as the user would: the password form of LoginActivity, against the stand-in's login; returns the new uid. */
    static String signIn(String account) {
        return signIn(account, "secret1");
    }

    static String signIn(String account, String password) {
        SPUtil.put("isShowPrivacyInfo", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        login.findViewById(R.id.password_login).performClick();
        ((TextView) login.findViewById(R.id.user_account)).setText(account);
        ((TextView) login.findViewById(R.id.user_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.check_agreement)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        idle();
        return BackendServer.uidOf(account);
    }

    /** The main screen on its Mine tab. */
    static MainActivity mineTab() {
        Intent intent = new Intent(app(), MainActivity.class).putExtra("index_Extra", R.id.radio_menu);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        ((RadioButton) main.findViewById(R.id.radio_mine)).performClick();
        idle();
        return main;
    }

    /** The screen the app asked for last (from the application or the given activity). */
    static Intent started(android.app.Activity from) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null && from != null) next = shadowOf(from).getNextStartedActivity();
        return next;
    }

    static String startedClass(android.app.Activity from) {
        Intent next = started(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Whether some shown TextView under root has text containing this (after a layout pass, so lists have made their rows). */
    static boolean shows(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return contains(root, text);
    }

    /** Taps the shown TextView reading exactly this, as the user would: its nearest view that takes clicks. */
    static void tapText(View root, String text) {
        shows(root, text);
        View v = exactly(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap reads '" + text + "'");
        v.performClick();
        idle();
    }

    private static View exactly(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = exactly(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static boolean contains(View root, String text) {
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(text)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (contains(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
