package com.quaroria.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quaroria.kmedia.IPlayer;
import com.velviria.R;

import java.util.Locale;

/**
 * One layer of player controls (e.g. the portrait or the landscape layer) inside a control group.
 * Views with the standard ids are driven for the layer ("smart views"): k_play and k_pause start
 * and pause, k_progress_bar seeks, k_position_tv and k_duration_tv show the times,
 * k_switch_control_layer turns full screen on and off. A FindSmartViewListener may supply other
 * views for those ids.
 */
public abstract class AControlLayerView extends FrameLayout {

    /**
     * Lets a screen take over what the layer shows; a method returning true replaces the layer's
     * own handling.
     */
    public static class SimpleShowXViewListener {
        public boolean onShowBufferingView(boolean show) {
            return false;
        }

        public boolean onShowTipsView(boolean show, CharSequence text, int drawableId) {
            return false;
        }
    }

    /**
     * Supplies the view to use for a standard id, or null to look it up in the layer.
     */
    public interface FindSmartViewListener {
        View onFindSmartView(int viewId);
    }

    protected AControlGroupView controlGroup;
    private SimpleShowXViewListener showXViewListener;
    private FindSmartViewListener findSmartViewListener;
    private final SparseArray<View> smartViews = new SparseArray<>();
    private boolean trackingTouch;

    public AControlLayerView(Context context) {
        this(context, null);
    }

    public AControlLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AControlLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates layoutId into this layer.
     */
    public View inflate(int layoutId) {
        smartViews.clear();
        return LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public AControlGroupView getControlGroup() {
        if (controlGroup == null) {
            ViewParent parent = getParent();
            while (parent != null && !(parent instanceof AControlGroupView)) parent = parent.getParent();
            controlGroup = (AControlGroupView) parent;
        }
        return controlGroup;
    }

    void setControlGroup(AControlGroupView controlGroup) {
        this.controlGroup = controlGroup;
    }

    /**
     * Shows or hides the layer's bars, animated when anim is true.
     */
    public abstract void setVisibilityByInteractionArea(int visibility, boolean anim);

    public abstract boolean isVisibleByInteractionArea();

    /**
     * Whether the play controls of the layer are visible.
     */
    public abstract boolean isVisibleByPlayController();

    public void setShowXViewListener(SimpleShowXViewListener listener) {
        this.showXViewListener = listener;
    }

    public void setFindSmartViewListener(FindSmartViewListener listener) {
        this.findSmartViewListener = listener;
        smartViews.clear();
        bindSmartViews();
    }

    /**
     * @return whether the buffering state was shown; false leaves it to the subclass.
     */
    public boolean showBufferingView(boolean show) {
        if (showXViewListener != null && showXViewListener.onShowBufferingView(show)) return true;
        View buffer = findViewById(R.id.k_ctrl_layer_part_buffer);
        if (buffer != null) {
            buffer.setVisibility(show ? VISIBLE : GONE);
            return true;
        }
        return false;
    }

    /**
     * Shows a short tip (e.g. the volume while swiping) with an icon above the text.
     *
     * @return whether the tip was shown.
     */
    public boolean showTipsView(boolean show, CharSequence text, int drawableId) {
        if (showXViewListener != null && showXViewListener.onShowTipsView(show, text, drawableId)) return true;
        View view = findViewById(R.id.k_ctrl_layer_part_tips_tv);
        if (!(view instanceof TextView)) return false;
        TextView tips = (TextView) view;
        if (show) {
            tips.setText(text);
            tips.setCompoundDrawablesWithIntrinsicBounds(0, drawableId > 0 ? drawableId : 0, 0, 0);
            tips.setVisibility(VISIBLE);
        } else {
            tips.setVisibility(GONE);
        }
        return true;
    }

    /**
     * The view for a standard id: from the FindSmartViewListener when it gives one, otherwise
     * from this layer.
     */
    public View findSmartView(int viewId) {
        View view = smartViews.get(viewId);
        if (view == null) {
            if (findSmartViewListener != null) view = findSmartViewListener.onFindSmartView(viewId);
            if (view == null) view = findViewById(viewId);
            if (view != null) smartViews.put(viewId, view);
        }
        return view;
    }

    /**
     * Wires the standard views to the control group.
     */
    protected void bindSmartViews() {
        View play = findSmartView(R.id.k_play);
        if (play != null) play.setOnClickListener(v -> {
            AControlGroupView group = getControlGroup();
            if (group != null) group.playOrResume();
        });
        View pause = findSmartView(R.id.k_pause);
        if (pause != null) pause.setOnClickListener(v -> {
            AControlGroupView group = getControlGroup();
            if (group != null && group.getPlayer() != null) group.getPlayer().pause();
        });
        View switchLayer = findSmartView(R.id.k_switch_control_layer);
        if (switchLayer != null) switchLayer.setOnClickListener(v -> {
            AControlGroupView group = getControlGroup();
            if (group != null) group.toggleFullScreen();
        });
        View progress = findSmartView(R.id.k_progress_bar);
        if (progress instanceof SeekBar) {
            ((SeekBar) progress).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    if (fromUser) {
                        View position = findSmartView(R.id.k_position_tv);
                        if (position instanceof TextView) ((TextView) position).setText(formatTime(value));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    trackingTouch = true;
                    AControlGroupView group = getControlGroup();
                    if (group != null) group.cancelHide();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    trackingTouch = false;
                    AControlGroupView group = getControlGroup();
                    if (group != null) {
                        group.seekTo(seekBar.getProgress());
                        group.hideAfterTimeout();
                    }
                }
            });
        }
    }

    /**
     * Progress tick of the player.
     */
    public void updateProgress(long position, long duration) {
        if (trackingTouch) return;
        View progress = findSmartView(R.id.k_progress_bar);
        if (progress instanceof SeekBar) {
            SeekBar seekBar = (SeekBar) progress;
            if (seekBar.getMax() != (int) duration && duration > 0) seekBar.setMax((int) duration);
            seekBar.setProgress((int) position);
        }
        View positionView = findSmartView(R.id.k_position_tv);
        if (positionView instanceof TextView) ((TextView) positionView).setText(formatTime(position));
        View durationView = findSmartView(R.id.k_duration_tv);
        if (durationView instanceof TextView && duration > 0) ((TextView) durationView).setText(formatTime(duration));
    }

    public void updateBuffer(int percent) {
        View progress = findSmartView(R.id.k_progress_bar);
        if (progress instanceof SeekBar) {
            SeekBar seekBar = (SeekBar) progress;
            seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
        }
    }

    /**
     * Shows k_pause while playing and k_play otherwise.
     */
    public void updatePlayState(boolean playing) {
        View play = findSmartView(R.id.k_play);
        View pause = findSmartView(R.id.k_pause);
        if (play != null && pause != null) {
            play.setVisibility(playing ? GONE : VISIBLE);
            pause.setVisibility(playing ? VISIBLE : GONE);
        } else if (play != null) {
            play.setSelected(playing);
        }
    }

    /**
     * Called when the layer becomes the current one of its group.
     */
    protected void onAttachPlayer(IPlayer player) {
        bindSmartViews();
        if (player != null) {
            updatePlayState(player.isPlaying());
            updateProgress(player.getCurrentPosition(), player.getDuration());
        }
    }

    public static String formatTime(long ms) {
        long totalSeconds = Math.max(0, ms) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
