/*
 * Keeps a list of the control layers that are direct children, shows one chosen by id, and routes
 * player events and gestures to it. A player listener updates buffering, play state, progress and
 * buffer on the shown layer, but it skips progress while a swipe seek is previewed. Showing the
 * bars posts a delayed hide, and any visibility change cancels it, so each call that shows them
 * schedules the hide again. Seeks go through an optional dispatcher, and the full-screen button
 * asks an optional controller before turning to landscape.
 */
package com.quaroria.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.assist.GestureDetectorHelper;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the control layers of a video (usually k_ctrl_layer_port and k_ctrl_layer_land), shows
 * one of them, keeps it in step with the player and hides its bars a few seconds after a touch.
 * A tap toggles the bars, a double tap plays or pauses, a horizontal swipe seeks.
 */
public abstract class AControlGroupView extends FrameLayout {
    /**
     * Milliseconds the bars stay up after a touch before they hide.
     */
    public static final long DEFAULT_HIDE_TIMEOUT = 3000;

    /**
     * Told when the shown layer changes; lastLayerId is 0 when no layer was shown before.
     */
    public interface Listener {
        void onSwitchControlLayer(int controlLayerId, int lastLayerId);
    }

    /**
     * Carries out seeks asked for by the controls.
     */
    public interface SeekDispatcher {
        boolean dispatchSeek(IPlayer player, long positionMs);
    }

    /**
     * Decides whether the full-screen button may switch to landscape; onPause is called when it
     * may not.
     */
    public interface kCtrlLayerFullScreenController {
        boolean canFullScreen();

        void onPause();
    }

    /**
     * A tap on the portrait layer; returning true keeps the bars as they are.
     */
    public interface CtrlLayerClickListener {
        boolean onCtrlLayerClick(View layer);
    }

    protected IPlayer player;
    protected final List<AControlLayerView> layers = new ArrayList<>();
    /**
     * 0 until a layer is shown; until then getCurrentControlLayer returns null and most calls do
     * nothing.
     */
    protected int currentControlLayerId;
    /**
     * Kept only on the landscape layer; switching to any other layer clears it.
     */
    protected boolean locked;
    private Listener listener;
    private SeekDispatcher seekDispatcher;
    private kCtrlLayerFullScreenController fullScreenController;
    private CtrlLayerClickListener portClickListener;
    private final GestureDetectorHelper gestureDetectorHelper;
    /**
     * Position of a swipe seek in progress, or -1 when there is none; while it is set, player
     * progress does not overwrite the previewed position.
     */
    private long seekPreview = -1;
    private APlayerView playerView;

    /**
     * Hides the bars with animation; only one hide is pending at a time because every post first
     * removes the earlier one.
     */
    private final Runnable hideRunnable = () -> setControlVisibility(GONE, true);

    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int playbackState) {
            AControlLayerView layer = getCurrentControlLayer();
            if (layer == null || player == null) return;
            // The buffering view follows the state and the play button follows isPlaying on each
            // state change.
            layer.showBufferingView(playbackState == IPlayer.STATE_BUFFERING);
            layer.updatePlayState(player.isPlaying());
        }

        @Override
        public boolean onPlayProgress(long position, long duration) {
            AControlLayerView layer = getCurrentControlLayer();
            if (layer != null && seekPreview < 0) layer.updateProgress(position, duration);
            return true;
        }

        @Override
        public void onBufferingUpdate(int percent) {
            AControlLayerView layer = getCurrentControlLayer();
            if (layer != null) layer.updateBuffer(percent);
        }
    };

    public AControlGroupView(Context context) {
        this(context, null);
    }

    public AControlGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AControlGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetectorHelper = new GestureDetectorHelper(context, new DefaultGestures());
        setClickable(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectLayers();
        // Prefers the portrait layer, else the first collected layer; with no layers nothing is
        // shown and currentControlLayerId stays 0. findViewById also finds deeper views, but
        // switchControlLayer accepts only collected direct children.
        int first = findViewById(R.id.k_ctrl_layer_port) != null ? R.id.k_ctrl_layer_port
                : layers.isEmpty() ? 0 : layers.get(0).getId();
        if (first != 0) switchControlLayer(first);
    }

    private void collectLayers() {
        layers.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only direct children that are AControlLayerView count, and each one gets a reference
            // back to this group.
            if (child instanceof AControlLayerView) {
                ((AControlLayerView) child).setControlGroup(this);
                layers.add((AControlLayerView) child);
            }
        }
    }

    void setPlayerView(APlayerView playerView) {
        this.playerView = playerView;
    }

    public void setPlayer(IPlayer player) {
        // Setting the same player again returns here, so the listener is never added twice.
        if (this.player == player) return;
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
        AControlLayerView layer = getCurrentControlLayer();
        // Only the shown layer is told now; another layer gets the player when switchControlLayer
        // shows it.
        if (layer != null) layer.onAttachPlayer(player);
    }

    public IPlayer getPlayer() {
        return player;
    }

    // ==================== layers ====================

    /**
     * Shows the layer with this id and hides the others.
     */
    public void switchControlLayer(int controlLayerId) {
        if (layers.isEmpty()) collectLayers();
        int last = currentControlLayerId;
        AControlLayerView target = null;
        for (AControlLayerView layer : layers) {
            // When ids are duplicated, the last matching child wins.
            if (layer.getId() == controlLayerId) target = layer;
        }
        // An unknown id leaves the layers, the lock and the listener untouched.
        if (target == null) return;
        for (AControlLayerView layer : layers) {
            layer.setVisibility(layer == target ? VISIBLE : GONE);
        }
        currentControlLayerId = controlLayerId;
        target.onAttachPlayer(player);
        if (player != null) target.showBufferingView(player.getPlaybackState() == IPlayer.STATE_BUFFERING);
        if (controlLayerId != R.id.k_ctrl_layer_land) locked = false;
        setControlVisibility(VISIBLE, false);
        // Each switch shows the new layer's bars and schedules their hide.
        hideAfterTimeout();
        // Switching to the id already shown re-shows the bars but does not notify.
        if (listener != null && last != controlLayerId) listener.onSwitchControlLayer(controlLayerId, last);
    }

    public int getCurrentControlLayerId() {
        return currentControlLayerId;
    }

    public AControlLayerView getCurrentControlLayer() {
        for (AControlLayerView layer : layers) {
            if (layer.getId() == currentControlLayerId) return layer;
        }
        return null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // ==================== bars ====================

    public void setControlVisibility(int visibility, boolean anim) {
        // Any visibility change cancels the pending hide, so callers that show the bars must call
        // hideAfterTimeout themselves.
        removeCallbacks(hideRunnable);
        AControlLayerView layer = getCurrentControlLayer();
        if (layer != null) layer.setVisibilityByInteractionArea(visibility, anim);
    }

    public boolean isControlVisible() {
        AControlLayerView layer = getCurrentControlLayer();
        return layer != null && layer.isVisibleByInteractionArea();
    }

    public void hideAfterTimeout() {
        hideAfterTimeout(DEFAULT_HIDE_TIMEOUT);
    }

    public void hideAfterTimeout(long timeoutMs) {
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, timeoutMs);
    }

    void cancelHide() {
        removeCallbacks(hideRunnable);
    }

    /**
     * Shows a tip on the current layer.
     */
    public boolean showTipsView(boolean show, CharSequence text, int drawableId) {
        AControlLayerView layer = getCurrentControlLayer();
        return layer != null && layer.showTipsView(show, text, drawableId);
    }

    /**
     * While locked, touches only show the lock button and nothing else changes.
     *
     * @return the new locked state.
     */
    public boolean setLocked(boolean locked) {
        this.locked = locked;
        // Locking shows the bars so the lock button can be seen; in both cases the hide is
        // scheduled again.
        if (locked) {
            setControlVisibility(VISIBLE, false);
        }
        hideAfterTimeout();
        return locked;
    }

    public boolean isLocked() {
        return locked;
    }

    // ==================== player actions ====================

    public void setSeekDispatcher(SeekDispatcher seekDispatcher) {
        this.seekDispatcher = seekDispatcher;
    }

    public boolean seekTo(long positionMs) {
        if (player == null) return false;
        // A dispatcher replaces the player's own seek entirely, and its result is returned.
        if (seekDispatcher != null) return seekDispatcher.dispatchSeek(player, positionMs);
        return player.seekTo(positionMs);
    }

    void playOrResume() {
        if (player == null) return;
        // Calls start when the player reports it is playable, otherwise the no-argument play.
        if (player.isPlayable()) player.start();
        else player.play();
        hideAfterTimeout();
    }

    public void setkCtrlLayerFullScreenController(kCtrlLayerFullScreenController controller) {
        this.fullScreenController = controller;
    }

    public void setkCtrlLayerPortClickListener(CtrlLayerClickListener listener) {
        this.portClickListener = listener;
    }

    /**
     * The full-screen button: portrait layer to landscape and back.
     */
    void toggleFullScreen() {
        // Any layer other than the landscape one, including none shown, counts as portrait here.
        boolean toLandscape = currentControlLayerId != R.id.k_ctrl_layer_land;
        // The controller can only veto entering landscape; leaving it is always allowed.
        if (toLandscape && fullScreenController != null && !fullScreenController.canFullScreen()) {
            fullScreenController.onPause();
            return;
        }
        if (playerView != null) {
            // With a player view the switch is left to goFullScreen; without one only the layer
            // changes and the activity is not turned.
            playerView.goFullScreen(toLandscape);
        } else {
            switchControlLayer(toLandscape ? R.id.k_ctrl_layer_land : R.id.k_ctrl_layer_port);
        }
    }

    // ==================== gestures ====================

    public void setGestureProxy(GestureDetectorHelper.SimpleGestureListenerExtendProxy proxy) {
        gestureDetectorHelper.setProxy(proxy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetectorHelper.onTouchEvent(this, event);
        // Every touch is consumed, so the view keeps receiving the rest of each gesture after the
        // down event and the gesture helper gets all of it.
        return true;
    }

    private class DefaultGestures extends GestureDetectorHelper.SimpleGestureListenerExtendProxy {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The port click listener is asked only on the portrait layer, and it can stop the
            // toggle.
            if (currentControlLayerId == R.id.k_ctrl_layer_port && portClickListener != null
                    && portClickListener.onCtrlLayerClick(getCurrentControlLayer())) {
                return true;
            }
            if (isControlVisible()) {
                // Hiding by tap schedules nothing; showing by tap starts the hide timer.
                setControlVisibility(GONE, true);
            } else {
                setControlVisibility(VISIBLE, true);
                hideAfterTimeout();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double tap and swipe seek do nothing while locked.
            if (locked || player == null) return false;
            if (player.isPlaying()) player.pause();
            else playOrResume();
            return true;
        }

        @Override
        public boolean onScrollTransverse(MotionEvent e1, MotionEvent e2, MotionEvent e3, float distanceX, float distanceY) {
            if (locked || player == null || player.getDuration() <= 0 || getWidth() <= 0) return false;
            long duration = player.getDuration();
            // Later scroll events build on the preview, so the steps add up over one swipe instead
            // of restarting from the playing position.
            long base = seekPreview >= 0 ? seekPreview : player.getCurrentPosition();
            // A swipe over the whole width moves two minutes at most, never past the ends.
            long step = (long) (-distanceX / getWidth() * Math.min(duration, 120_000L));
            // Example: a width of 1000 px and a duration of 600000 ms give a range of 120000, so a
            // distanceX of -50 adds 6000 ms. The result is clamped to 0..duration.
            seekPreview = Math.max(0, Math.min(duration, base + step));
            showTipsView(true, AControlLayerView.formatTime(seekPreview) + "/" + AControlLayerView.formatTime(duration), 0);
            AControlLayerView layer = getCurrentControlLayer();
            // The progress bar shows the preview; onPlayProgress skips its updates until the swipe
            // ends.
            if (layer != null) layer.updateProgress(seekPreview, duration);
            return true;
        }

        @Override
        public boolean onScrollEnd(MotionEvent e) {
            if (seekPreview >= 0) {
                long target = seekPreview;
                // Cleared before seeking so that player progress updates resume, and the tip is
                // hidden.
                seekPreview = -1;
                showTipsView(false, null, 0);
                seekTo(target);
                return true;
            }
            // A scroll that had no transverse part leaves nothing to seek.
            return false;
        }
    }
}
