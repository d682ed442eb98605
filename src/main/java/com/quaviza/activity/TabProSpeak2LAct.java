/*
 * Shows one Cmenu's second-level screen, passing its catid to a TabProListenFm in the fragment
 * container and its catname to the title bar. A play icon's frame animation follows the shared
 * app.player. The animation is synced once in onResume and then driven by a broadcast receiver
 * that lives only between onResume and onPause. Tapping the icon shows a tip or opens a playback
 * screen, depending on the player state.
 */
package com.quaviza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.Cmenu;
import com.quaviza.fragment.TabProListenFm;
import com.quaviza.manager.ArticleManager;
import com.velviria.R;

public class TabProSpeak2LAct extends BaseActivity {
    private MusicPlayBroadcast playReceiver;
    public static final String EXTRA_CMENU = "cmenu";
    public Cmenu cmenu;
    AnimationDrawable playAnimation;

    public static void start(Context context, Cmenu cmenu) {
        Intent intent = new Intent(context, TabProSpeak2LAct.class);
        // With single-top, a launch while this activity is already on top reuses that instance
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_CMENU, cmenu);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout and fragment setup, since both the fragment's category and the
        // title come from this object.
        cmenu = getIntent().getParcelableExtra(EXTRA_CMENU);
        setContentView(R.layout.activity_tabpro_speak_second_level);
        // 关联fragment
        if (findViewById(R.id.fragment_container) != null && cmenu != null) {
            TabProListenFm fragment = new TabProListenFm();
            // The category is set as a field on the new instance before the add transaction
            // commits.
            fragment.mCategory = cmenu.catid;
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        ((TextView) findViewById(R.id.title_content)).setText(cmenu.catname);
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView mImageView = (ImageView) findViewById(R.id.iv_play);
        // The iv_play image must hold an AnimationDrawable, or this cast fails at creation.
        playAnimation = (AnimationDrawable) mImageView.getDrawable();
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any state other than 2 stops the animation and shows a tip instead of
                // navigating.
                if (app.player.getPlayState() != 2) {
                    playAnimation.stop();
                    showTips(R.drawable.player_dictation, "当前没有音频播放呦\n快戳头条来个吧");
                    return;
                } else {
                    Intent intent = ArticleManager.getIntentEnterAD(context, app.player.getCurMusic());
                    // A null result falls back to the radio playback screen, flagged to replay.
                    if (intent == null) {
                        intent = new Intent(TabProSpeak2LAct.this, RadioPlayActivity.class);
                        intent.putExtra("isRePlay", true);
                    }
                    // Clear-top removes any activities above an existing instance of the target,
                    // so repeated taps do not pile up copies.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is made on each resume; onPause unregisters exactly this instance, so
        // the two calls must stay paired.
        playReceiver = new MusicPlayBroadcast();
        IntentFilter intentFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(playReceiver, intentFilter);
        // Broadcasts missed while paused are not replayed, so the icon is resynced from the player
        // here.
        if (app.player.getPlayState() == 2) {
            playAnimation.start();
        } else {
            playAnimation.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(playReceiver);
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent inIntent) {
            if (inIntent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                // Only states 2 and 3 change the animation; a missing extra (-1) or any other
                // value leaves it as it was.
                switch (inIntent.getIntExtra("PLAY_STATE_NAME", -1)) {
                    case 2:
                        playAnimation.start();
                        break;
                    case 3:
                        playAnimation.stop();
                        break;
                }
            }
        }
    }
}
