/*
 * Puts a player's video on an internal TextureView and lays the video out inside the view, while
 * also handling switches into and out of full screen. The TextureView is created in the
 * constructor at child index 0, so children inflated later, such as the control group, draw above
 * it. Once setPlayer registers videoListener, size reports feed videoWidth and videoHeight, and
 * applyResize turns them into the TextureView's layout params; view size changes redo the same
 * step. Orientation callbacks, the full-screen button and the back key all end in applyFullScreen,
 * which switches the control layer, changes the height and sets or clears the window's full-screen
 * flag.
 */
package com.quaroria.kmedia.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.assist.OrientationHelper;

/**
 * Shows the video of a player on a TextureView (kept at the bottom of the view) under its control
 * group, keeps the picture's aspect ratio by the resize mode, and handles full screen: in landscape
 * the view fills its parent and the window hides the status bar; back in portrait it gets the
 * height it had before (heightOrigin).
 */
public class APlayerView extends FrameLayout {
    /** Resize modes (ExoPlayer's numbering). */
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;
    public static final int RESIZE_MODE_ZOOM = 4;

    protected IPlayer player;
    protected final TextureView textureView;
    protected ControlGroupView controlGroup;
    protected OrientationHelper orientationHelper;
    private int resizeMode = RESIZE_MODE_FIT;
    /**
     * Display size of the video; 0 means no size is known yet, and applyResize then fills the
     * whole view.
     */
    private int videoWidth, videoHeight;
    /**
     * Height saved on entering full screen; -1 means nothing was saved, so leaving full screen
     * keeps the current height.
     */
    private int heightOrigin = -1;
    /** Set by screens that size the view themselves in full screen; the view then leaves its height alone. */
    public boolean isNotSetDefaultWH;
    /**
     * Current full-screen state, which lets applyFullScreen save heightOrigin only once per entry.
     */
    private boolean fullScreen;

    private final PlayerListener videoListener = new PlayerListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // Width is scaled by the pixel aspect ratio, and the cast truncates: a 720-wide frame
            // with ratio 1.5 gives a display width of 1080.
            videoWidth = (int) (width * pixelWidthHeightRatio);
            videoHeight = height;
            applyResize();
        }

        @Override
        public void onStateChanged(int playbackState) {
            // Re-checked on each state change, so the screen stays on only while the player
            // reports playing.
            setKeepScreenOn(player != null && player.isPlaying());
        }
    };

    private final OrientationHelper.OrientationChangeListener orientationListener = new OrientationHelper.OrientationChangeListener() {
        @Override
        public void onPortrait(boolean fromSensor) {
            applyFullScreen(false);
        }

        @Override
        public void onLandscape(boolean fromSensor) {
            applyFullScreen(true);
        }

        // Reverse orientations are treated the same as their plain forms.
        @Override
        public void onReversePortrait(boolean fromSensor) {
            applyFullScreen(false);
        }

        @Override
        public void onReverseLandscape(boolean fromSensor) {
            applyFullScreen(true);
        }
    };

    public APlayerView(Context context) {
        this(context, null);
    }

    public APlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        // Added before any inflated child, so at index 0 it stays below the controls.
        addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from XML exist only at this point, so the control group can be found and linked
        // here.
        findControlGroup();
    }

    private void findControlGroup() {
        // The result is cached; if no group is found, each later getControlGroup call searches
        // again. Only direct children are checked, and the first ControlGroupView wins.
        if (controlGroup != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ControlGroupView) {
                controlGroup = (ControlGroupView) child;
                // Gives the group a link back to this view.
                controlGroup.setPlayerView(this);
                return;
            }
        }
    }

    public ControlGroupView getControlGroup() {
        findControlGroup();
        return controlGroup;
    }

    /**
     * Shows this player's video and drives the controls with it; null detaches the current one.
     */
    public void setPlayer(IPlayer player) {
        // Passing the same player again does nothing, so its listener is never added twice.
        if (this.player == player) return;
        if (this.player != null) {
            this.player.removeListener(videoListener);
            // The old player is detached before the new one takes the texture.
            this.player.clearVideo();
        }
        this.player = player;
        // Clearing the size makes applyResize fill the view until the new player reports its own
        // size, instead of keeping the old video's ratio.
        videoWidth = videoHeight = 0;
        if (player != null) {
            player.addListener(videoListener);
            player.setVideo(textureView);
        }
        ControlGroupView group = getControlGroup();
        if (group != null) group.setPlayer(player);
        applyResize();
    }

    public IPlayer getPlayer() {
        return player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        applyResize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted, so the layout params change after the current layout pass rather than during it.
        post(this::applyResize);
    }

    private void applyResize() {
        int width = getWidth(), height = getHeight();
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        int w = LayoutParams.MATCH_PARENT, h = LayoutParams.MATCH_PARENT;
        // If any size is unknown or the mode is FILL, the texture keeps MATCH_PARENT in both
        // directions and the video stretches.
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0 && resizeMode != RESIZE_MODE_FILL) {
            float videoRatio = (float) videoWidth / videoHeight;
            float viewRatio = (float) width / height;
            switch (resizeMode) {
                // Example: a 1920x1080 video gives a ratio of about 1.78, so a view 1080 wide gets
                // a texture height of 607, whatever the view's own height.
                case RESIZE_MODE_FIXED_WIDTH:
                    w = width;
                    h = (int) (width / videoRatio);
                    break;
                case RESIZE_MODE_FIXED_HEIGHT:
                    h = height;
                    w = (int) (height * videoRatio);
                    break;
                case RESIZE_MODE_ZOOM:
                    // Covers the view: for a 1080x1920 view (ratio 0.5625) and a 16:9 video, h =
                    // 1920 and w = 3413, and the centred texture overhangs both sides.
                    if (videoRatio > viewRatio) {
                        h = height;
                        w = (int) (height * videoRatio);
                    } else {
                        w = width;
                        h = (int) (width / videoRatio);
                    }
                    break;
                default:
                    // Fits inside the view: the same 1080x1920 view and 16:9 video give w = 1080
                    // and h = 607, leaving bands above and below.
                    if (videoRatio > viewRatio) {
                        w = width;
                        h = (int) (width / videoRatio);
                    } else {
                        h = height;
                        w = (int) (height * videoRatio);
                    }
                    break;
            }
        }
        // Layout params are set only when something changed, so repeated calls don't trigger new
        // layout passes.
        if (lp.width != w || lp.height != h || lp.gravity != Gravity.CENTER) {
            lp.width = w;
            lp.height = h;
            lp.gravity = Gravity.CENTER;
            textureView.setLayoutParams(lp);
        }
    }

    // ==================== orientation and full screen ====================

    /**
     * @param mode 0: no orientation handling; 1: also follow the device's sensor; 2: turn only on
     *             request (the full-screen button or getOrientationHelper().goLandscape()).
     */
    public void setOrientationHelper(Activity activity, int mode) {
        // The previous helper is released before any new one is made, including when mode is 0.
        if (orientationHelper != null) {
            orientationHelper.release();
            orientationHelper = null;
        }
        // With no helper, goFullScreen applies the full-screen change directly.
        if (activity == null || mode == 0) return;
        orientationHelper = new OrientationHelper(activity);
        orientationHelper.setInnerOrientationChangeListener(orientationListener);
        // Only mode 1 follows the sensor; any other nonzero mode acts like mode 2.
        orientationHelper.enableFromSensorOrientationChange(mode == 1);
    }

    public OrientationHelper getOrientationHelper() {
        return orientationHelper;
    }

    /**
     * The full-screen button: through the orientation helper when there is one.
     */
    void goFullScreen(boolean landscape) {
        // With a helper present, the turn is requested from it rather than applied here.
        if (orientationHelper != null) {
            if (landscape) orientationHelper.goLandscape();
            else orientationHelper.goPortrait();
        } else {
            applyFullScreen(landscape);
        }
    }

    private void applyFullScreen(boolean landscape) {
        ControlGroupView group = getControlGroup();
        if (group != null) {
            // The layer is switched before the early return, so the matching layer becomes current
            // even when the state is already right.
            group.switchControlLayer(landscape ? com.velviria.R.id.k_ctrl_layer_land : com.velviria.R.id.k_ctrl_layer_port);
        }
        // Repeated calls for the same orientation stop here, so heightOrigin is never overwritten
        // with MATCH_PARENT.
        if (landscape == fullScreen) return;
        fullScreen = landscape;
        Activity activity = findActivity();
        // With isNotSetDefaultWH set, the height is left alone, but the window flag still changes.
        ViewGroup.LayoutParams lp = isNotSetDefaultWH ? null : getLayoutParams();
        if (landscape) {
            if (lp != null) {
                // Example: a view 600 px tall saves 600 here and gets it back on the return to
                // portrait.
                heightOrigin = lp.height;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(lp);
            }
            if (activity != null) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // If no height was saved, for example because full screen was entered while
            // isNotSetDefaultWH was set, the height is not changed.
            if (lp != null && heightOrigin != -1) {
                lp.height = heightOrigin;
                setLayoutParams(lp);
            }
            if (activity != null) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Back in full screen returns to portrait.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both down and up while in full screen, so the activity never sees
        // it. The exit happens only on up, so one press exits once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && fullScreen) {
            if (event.getAction() == KeyEvent.ACTION_UP) goFullScreen(false);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    protected Activity findActivity() {
        Context context = getContext();
        // Walks the chain of base contexts until it finds an Activity; returns null if there is
        // none, and applyFullScreen then skips the window flags.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
