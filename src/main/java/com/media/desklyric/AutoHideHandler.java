/*
 * Handles message code 0 by returning the desk lyric window to its idle look: both background
 * views are cleared, the lyric and control views are reset and the control panel is hidden.
 */
package com.media.desklyric;

import android.os.Handler;
import android.os.Message;

import com.media.desklyric.view.DeskLyricWindowView;

public class AutoHideHandler extends Handler {
    DeskLyricWindowView window;

    public AutoHideHandler(DeskLyricWindowView window) {
        this.window = window;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                // Skipped while a finger is still down; the touch listener clears touching on
                // release and then calls startAutoHide.
                if (!window.touching) {
                    window.backgroundView.setBackgroundResource(0);
                    window.secondBackgroundView.setBackgroundResource(0);
                    window.resetLyricViews();
                    window.resetCtrlViews();
                    window.setVisible_lctrlpanel(false);
                }
        }
    }
}
