/*
 * Plays one video, whose URL arrives in the launch intent, on the player held by the application
 * object. onCreate locks portrait, finds the views, reads the URL and calls initPlayer. initPlayer
 * sizes the player view after the first layout, sends seeks straight to the player, resets and
 * sets up the shared player, binds it to the view, registers the listener and starts playback
 * through a proxy. The listener sets a flag on completion and clears it when the player next
 * reports READY.
 */
package com.quaviza.phonetic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.video.AControlGroupView;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayerBinding;
import com.velviria.R;

public class PlayVideoActivity extends BaseActivity {
    public TextView portTitle;
    public TextView landTitle;
    public View mRightShareBtn;
    public View mRightShareBtnLand;
    /**
     * Read from the application singleton when the page is built, so every instance of this page
     * drives the same player the rest of the app uses.
     */
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;
    PlayerView mPlayerView;
    private String url;
    private ControlGroupView controlGroupView;
    PlayerListener playerListener = new PlayerListener() {
        // Set in onCompletion and cleared at the next STATE_READY. Nothing else in this class
        // reads it.
        boolean isHandleCompleted;

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public void onABProgress(long start, long end, int repeat) {
            super.onABProgress(start, end, repeat);
        }

        @Override
        public void onStateChanged(int playbackState) {
            // Only a READY state that follows a completion clears the flag. Every other state
            // change leaves it as it is.
            if (isHandleCompleted && playbackState == IPlayer.STATE_READY) {
                isHandleCompleted = false;
            }
        }

        @Override
        public int onCompletion() {
            isHandleCompleted = true;
            return super.onCompletion();
        }

    };

    /**
     * The extra key "url" must match the key onCreate reads back.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_play_video);
        portTitle = findViewById(R.id.i_layer_port_t7_title);
        landTitle = findViewById(R.id.i_layer_land_t7_title);
        mRightShareBtn = findViewById(R.id.i_layer_port_t7_collect);
        mRightShareBtnLand = findViewById(R.id.i_layer_land_t7_collect);
        mPlayerView = findViewById(R.id.player_view);

        // The URL must be read before initPlayer, because playback starts inside it.
        url = getIntent().getStringExtra("url");
        initPlayer();
    }


    private void initPlayer() {
        // Waits for the first layout pass, so the view's layout params exist before they are
        // changed.
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first: setting the new height triggers another
                // layout, and keeping the listener would resize again on every pass.
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int widthPixels = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                // Integer math gives half the screen width, for example 1080 * 9 / 18 = 540 pixels
                // tall.
                layoutParams.height = widthPixels * 9 / 18;
                mPlayerView.setLayoutParams(layoutParams);

            }
        });
        // The cast requires the view's control group to be a ControlGroupView, or a
        // ClassCastException follows.
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        controlGroupView.setSeekDispatcher(new AControlGroupView.SeekDispatcher() {
            @Override
            public boolean dispatchSeek(IPlayer player, long pos) {
                player.seekTo(pos);
                return true;
            }
        });

        // Releasing first clears whatever the shared player held before it is set up again for
        // this page.
        msm
                .release();
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        // The view is bound only after initMedia, so it gets the newly set-up player.
        mPlayerView.setPlayer(msm.player());
        mPlayerView.setOrientationHelper(this, 1);
        // The listener is added before playback starts, so the callbacks from the start of
        // playback reach it.
        msm.addListener(playerListener);
        msm.playWithProxy(Uri.parse(url));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player outlives the page, so the page's listener and view leave it here.
        msm.removeListener(playerListener);
        mPlayerView.onDestroy();
    }
}
