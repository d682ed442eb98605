package com.quaviza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.velviria.R;

/**
 * Media-volume picker of the article player bar: the bar runs from 0 to the music stream's
 * maximum and sets the stream's volume as it is dragged.
 */
public class VolumeAdjustDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
    private final AudioManager audioManager;
    private final SeekBar volume_seekbar;

    public VolumeAdjustDialog(Activity context) {
        super(context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        View view = getLayoutInflater().inflate(R.layout.dialog_volume_adjust, null);
        volume_seekbar = view.findViewById(R.id.volume_seekbar);
        volume_seekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volume_seekbar.setOnSeekBarChangeListener(this);
        setContentView(view);
    }

    /**
     * The volume may have been changed with the keys since the last show, so the bar is set from
     * the stream each time the dialog appears.
     */
    @Override
    protected void onStart() {
        super.onStart();
        volume_seekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Only drags change the volume; the progress set in onStart is not written back.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
