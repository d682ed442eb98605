/*
 * Declares what a video controller offers: binding a JVideoView, reaching its interaction groups,
 * and showing or hiding the controls and the splash.
 */
package com.media.video.jplayer;

import com.media.video.jplayer.plugin.InteraGroup;
import com.media.video.jplayer.view.JVideoView;

public interface IJMediaController {

    void setMediaPlayer(JVideoView jvv);

    InteraGroup gPGManage();

    boolean isShowing();

    void show();

    void show(int timeout);

    void hide();

    void hideSplash();
}
