/*
 * Binds the audio settings screen. The three current_player text fields, the title text and twelve
 * ToggleButton fields go into the activity. Four rows get debounced listeners that all call
 * onClick: back, player, audio renderer and video player choice. Any missing view or wrong type
 * throws during construction, naming the field or method. Those four rows have no activity field,
 * so they are held here until unbind removes their listeners after clearing the activity fields.
 */
package com.quaviza.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public class AudioSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a repeated
     * call.
     */
    private AudioSettingActivity target;

    /**
     * None of these four views is stored in the activity; these are the references unbind uses to
     * remove their listeners.
     */
    private View titleGobackView;

    private View choosePlayerView;

    private View choosePlayerARendererView;

    private View choosePlayerVideoView;

    public AudioSettingActivity_ViewBinding(AudioSettingActivity target) {
        // Searches from the window decor view, so it must run after the layout is set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public AudioSettingActivity_ViewBinding(final AudioSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id and casts in one step. The quoted text is used
        // only in the exception message if the view is absent or of another type.
        target.current_player = Utils.findRequiredViewAsType(source, R.id.current_player, "field 'current_player'", TextView.class);
        target.current_player_a_renderer = Utils.findRequiredViewAsType(source, R.id.current_player_a_renderer, "field 'current_player_a_renderer'", TextView.class);
        target.current_player_video = Utils.findRequiredViewAsType(source, R.id.current_player_video, "field 'current_player_video'", TextView.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        // This ToggleButton is the widget from the imported library package, not
        // android.widget.ToggleButton, so the layout must use that class for the cast to pass.
        target.toggleAudioCache = Utils.findRequiredViewAsType(source, R.id.toggle_audio_cache, "field 'toggleAudioCache'", ToggleButton.class);
        target.toggleAudioDownload = Utils.findRequiredViewAsType(source, R.id.toggle_audio_download, "field 'toggleAudioDownload'", ToggleButton.class);
        target.toggleVideoDownload = Utils.findRequiredViewAsType(source, R.id.toggle_video_download, "field 'toggleVideoDownload'", ToggleButton.class);
        target.toggleAudioAutoPlay = Utils.findRequiredViewAsType(source, R.id.toggle_audio_auto_play, "field 'toggleAudioAutoPlay'", ToggleButton.class);
        target.toggleWifiDownload = Utils.findRequiredViewAsType(source, R.id.toggle_wifi_download, "field 'toggleWifiDownload'", ToggleButton.class);
        target.toggleWifiPlay = Utils.findRequiredViewAsType(source, R.id.toggle_wifi_play, "field 'toggleWifiPlay'", ToggleButton.class);
        target.toggleOutPause = Utils.findRequiredViewAsType(source, R.id.toggle_out_pause, "field 'toggleOutPause'", ToggleButton.class);
        target.toggleLockScreen = Utils.findRequiredViewAsType(source, R.id.toggle_lock_screen, "field 'toggleLockScreen'", ToggleButton.class);
        target.toggleDeskLyricSingleLine = Utils.findRequiredViewAsType(source, R.id.toggle_deskLyric_singleLine, "field 'toggleDeskLyricSingleLine'", ToggleButton.class);
        target.togglePlayLight = Utils.findRequiredViewAsType(source, R.id.toggle_play_light, "field 'togglePlayLight'", ToggleButton.class);
        target.toggleShakePhone = Utils.findRequiredViewAsType(source, R.id.toggle_shake_phone, "field 'toggleShakePhone'", ToggleButton.class);
        target.toggleSwitchSentence = Utils.findRequiredViewAsType(source, R.id.toggleSwitchSentence, "field 'toggleSwitchSentence'", ToggleButton.class);
        // Only onClick is named in the description, because this view is bound for its click
        // alone.
        View w0 = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
        titleGobackView = w0;
        // Each debounced listener passes the clicked view to the single onClick, which receives
        // clicks from all four rows and gets the view to tell them apart.
        w0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View w1 = Utils.findRequiredView(source, R.id.item_choose_player, "method 'onClick'");
        choosePlayerView = w1;
        w1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View w2 = Utils.findRequiredView(source, R.id.item_choose_player_a_renderer, "method 'onClick'");
        choosePlayerARendererView = w2;
        w2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View w3 = Utils.findRequiredView(source, R.id.item_choose_player_video, "method 'onClick'");
        choosePlayerVideoView = w3;
        w3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking a local copy and nulling the field first makes a second call throw
        // IllegalStateException.
        AudioSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any later use of them must allow for
        // that.
        target.current_player = null;
        target.current_player_a_renderer = null;
        target.current_player_video = null;
        target.titleContent = null;
        target.toggleAudioCache = null;
        target.toggleAudioDownload = null;
        target.toggleVideoDownload = null;
        target.toggleAudioAutoPlay = null;
        target.toggleWifiDownload = null;
        target.toggleWifiPlay = null;
        target.toggleOutPause = null;
        target.toggleLockScreen = null;
        target.toggleDeskLyricSingleLine = null;
        target.togglePlayLight = null;
        target.toggleShakePhone = null;
        target.toggleSwitchSentence = null;

        // Removing the listeners releases the anonymous classes that captured the activity. The
        // views are non-null here because the constructor set all four before returning.
        titleGobackView.setOnClickListener(null);
        titleGobackView = null;

        choosePlayerView.setOnClickListener(null);
        choosePlayerView = null;

        choosePlayerARendererView.setOnClickListener(null);
        choosePlayerARendererView = null;

        choosePlayerVideoView.setOnClickListener(null);
        choosePlayerVideoView = null;
    }
}
