/*
 * Shows one of three drawables to match a playback state: INIT, PLAY or LOADING. Each state has
 * its own resource id, which starts at a default and can be replaced through the setters.
 * setIma_state records the state and loads the matching resource, so a setter only affects the
 * screen once a later setIma_state call runs.
 */
package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.velviria.R;

public class PlayStateImageView extends AppCompatImageView {

    private static final int DEFAULT_INIT_RES = R.drawable.ic_play_blue;
    private static final int DEFAULT_PLAY_RES = R.drawable.ic_pause_blue;
    private static final int DEFAULT_LOADING_RES = R.drawable.voice_prepare;
    private int initRes = DEFAULT_INIT_RES;
    private int playingRes = DEFAULT_PLAY_RES;
    private int loadingRes = DEFAULT_LOADING_RES;
    /**
     * The constructors never load an image, so until setIma_state is called the view shows
     * whatever the layout or caller set, even though the state reads INIT.
     */
    private IMA_STATE ima_state = IMA_STATE.INIT;

    public PlayStateImageView(Context context) {
        super(context);
    }

    public PlayStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayStateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getInitRes() {
        return initRes;
    }

    /**
     * Changing a resource id does not refresh the current image; call setIma_state again to show
     * it.
     */
    public void setInitRes(int initRes) {
        this.initRes = initRes;
    }

    public int getPlayingRes() {
        return playingRes;
    }

    public void setPlayingRes(int playingRes) {
        this.playingRes = playingRes;
    }

    public int getLoadingRes() {
        return loadingRes;
    }

    public void setLoadingRes(int loadingRes) {
        this.loadingRes = loadingRes;
    }


    public IMA_STATE getIma_state() {
        return ima_state;
    }

    public void setIma_state(IMA_STATE ima_state) {
        this.ima_state = ima_state;
        // A null state makes this switch throw NullPointerException after the field has already
        // been set.
        switch (ima_state) {
            case INIT:
                setImageResource(initRes);
                break;
            case PLAY:
                setImageResource(playingRes);
                break;
            case LOADING:
                setImageResource(loadingRes);
                break;
        }
    }

    public enum IMA_STATE {INIT, PLAY, LOADING}
}
