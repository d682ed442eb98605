/*
 * Shows a title-less dialog with a seek bar that reads and sets playback speed through a
 * PlaybackSpeedCallBack. If no callback is given, it uses the application's player. The bar maps
 * linearly to speed: on load progress = speed × 50 − 15, and on release speed = progress × 0.02 +
 * 0.3, so progress 0..80 covers 0.3..1.9. On release the thumb snaps to the centre of its ten-step
 * band, the speed is applied, and then an optional outside listener is told.
 */
package com.quaviza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.quaviza.BaseApplication;
import com.quaviza.media.LocalPlayerBinding;
import com.velviria.R;

public class RateDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
    private final SeekBar volume_seekbar;
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    private final PlaybackSpeedCallBack playbackSpeedCallBack;

    public RateDialog(Activity context) {
        this(context, null);
    }

    public RateDialog(Activity context, PlaybackSpeedCallBack playbackSpeedCallBack) {
        super(context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_rate, null);
        volume_seekbar = view.findViewById(R.id.volume_seekbar);
        volume_seekbar.setMax(80);
        volume_seekbar.setOnSeekBarChangeListener(this);
        setContentView(view);
        if (playbackSpeedCallBack == null) {
            // The player is read once here and captured, so the default callback keeps the player
            // that existed at construction; with no player it sets nothing and reports 1.0.
            LocalPlayerBinding player = BaseApplication.getInstance().player;

            this.playbackSpeedCallBack = new PlaybackSpeedCallBack() {
                @Override
                public void setPlaybackSpeed(float speed) {
                    if (player != null) player.setPlaybackSpeed(speed, true);
                }

                @Override
                public float getPlaybackSpeed() {
                    return player != null ? player.getPlaybackSpeed() : 1.0f;
                }
            };
        } else {
            this.playbackSpeedCallBack = playbackSpeedCallBack;
        }
        try {
            // The cast truncates, e.g. speed 1.0 gives 50 − 15 = 35. A failing getter is swallowed
            // and the bar keeps its initial position. setProgress does not fire
            // onStopTrackingTouch, so loading never writes the speed back.
            volume_seekbar.setProgress((int) (this.playbackSpeedCallBack.getPlaybackSpeed() * 50 - 15));
        } catch (Exception ignored) {

        }
    }

    public void setEnabled(boolean enabled) {
        if (volume_seekbar != null && enabled != volume_seekbar.isEnabled())
            volume_seekbar.setEnabled(enabled);
    }

    public void refreshRate() {
        if (volume_seekbar != null)
            try {
                // Re-reads the speed so the bar follows changes made elsewhere; errors are logged,
                // not thrown.
                volume_seekbar.setProgress((int) (playbackSpeedCallBack.getPlaybackSpeed() * 50 - 15));
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public void setOnSeekListener(SeekBar.OnSeekBarChangeListener listener) {
        this.seekBarChangeListener = listener;
    }

    public interface PlaybackSpeedCallBack {
        void setPlaybackSpeed(float speed);

        float getPlaybackSpeed();
    }

    private int getLastProgress(int old) {
        // Integer division snaps to the middle of a ten-wide band: 23 gives (22/10 + 1) × 10 − 5 =
        // 25, 1..10 give 5, 0 gives 5 because −1/10 is 0, and 80 gives 75. Over 0..80 the result
        // is 5, 15, …, 75, i.e. speeds 0.4 to 1.8 in 0.2 steps.
        return ((old - 1) / 10 + 1) * 10 - 5;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = getLastProgress(seekBar.getProgress());
        seekBar.setProgress(progress);
        try {
            playbackSpeedCallBack.setPlaybackSpeed(progress * 0.02f + 0.3f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the release event is forwarded, after the snapped speed has been applied.
        SeekBar.OnSeekBarChangeListener listener = seekBarChangeListener;
        if (listener != null)
            listener.onStopTrackingTouch(seekBar);
    }
}
