// Stand-in for Vitamio (io.vov.vitamio), which no registry serves; plays through the platform player.
package io.vov.vitamio.widget;

import android.content.Context;

/**
 * Playback controls over a VideoView, with the title of the file playing.
 */
public class MediaController extends android.widget.MediaController {
    private String fileName;

    public MediaController(Context context) {
        super(context);
    }

    public void setFileName(String name) {
        fileName = name;
    }

    public String getFileName() {
        return fileName;
    }
}
