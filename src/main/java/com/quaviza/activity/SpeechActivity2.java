/*
 * Hosts two tabs in one container: the left shows SpeechStudyFragment and the right shows
 * SignRankFragment. Each fragment is added once, tagged with its tab's view id, and afterwards
 * only hidden and shown, so it keeps its state across switches. currentTabId holds the visible
 * tab, and onClick hides it before showing the one tapped. Only the left fragment receives the
 * launching Intent's extras, which start fills with the article id and optional id list.
 * Destroying the screen calls playBySection(-1, -1, -1) on the app's player.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.quaviza.fragment.SignRankFragment;
import com.quaviza.fragment.SpeechStudyFragment;
import com.velviria.R;

import java.util.ArrayList;

public class SpeechActivity2 extends BaseActivity implements View.OnClickListener {

    public static final String IDS_EXTRA = "ids";
    public static final String ARTICLE_ID_EXTRA = "articleId";
    private View leftTab, rightTab;
    private int currentTabId;

    /**
     * The id list is added only when non-null. FLAG_ACTIVITY_SINGLE_TOP reuses an instance already
     * on top of the stack instead of stacking another.
     */
    public static void start(Context context, String articleId, ArrayList<Integer> ids) {
        Intent starter = new Intent(context, SpeechActivity2.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.putExtra(ARTICLE_ID_EXTRA, articleId);
        if (ids != null) {
            starter.putExtra(IDS_EXTRA, ids);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_tab);
        leftTab = findViewById(R.id.tab_left);
        rightTab = findViewById(R.id.tab_right);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        currentTabId = R.id.tab_left;
        // On a fresh start, no fragment carries the right tab's tag, so this hide does nothing.
        // After recreation, the restored fragments are found by tag.
        hideTab(R.id.tab_right);
        showTab(SpeechStudyFragment.class, R.id.tab_left);
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps on the tab already showing are ignored.
        if (v.getId() != currentTabId) {
            hideTab(currentTabId);
            if (v == leftTab) {
                leftTab.setBackgroundResource(R.drawable.tab_left_press);
                rightTab.setBackgroundResource(R.drawable.tab_right_normal);
                showTab(SpeechStudyFragment.class, R.id.tab_left);
            } else if (v == rightTab) {
                leftTab.setBackgroundResource(R.drawable.tab_left_normal);
                rightTab.setBackgroundResource(R.drawable.tab_right_press);
                showTab(SignRankFragment.class, v.getId());
            }
            currentTabId = v.getId();
        }
    }

    public void showTab(Class<?> clz, int id) {
        // The tag is the tab's view id as a string, which is how hideTab and later showTab calls
        // find the same fragment again.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + id);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Passing zero for both animations shows and adds without a transition.
        ft.setCustomAnimations(0, 0);
        if (fragment == null) {
            Bundle argument = null;
            // Only the study tab gets the Intent extras as arguments; the rank fragment is created
            // with none.
            if (id == R.id.tab_left) {
                argument = getIntent().getExtras();
            }
            ft.add(R.id.container, Fragment.instantiate(this, clz.getName(), argument), "" + id);
        } else {
            ft.show(fragment);
        }
        ft.commit();
    }

    public void hideTab(int id) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + id);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // With no fragment under that tag, the transaction is left uncommitted and nothing
        // changes.
        if (fragment != null) {
            ft.hide(fragment);
            ft.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from the player call is printed so that shutting the screen is not
        // interrupted.
        try {
            app.player.playBySection(-1, -1, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
