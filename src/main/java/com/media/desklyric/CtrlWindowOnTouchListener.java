/*
 * Turns touches on the desk lyric window into drags or taps. A press records where it landed. A
 * move past the touch slop sets moved and repositions the floating window through the home
 * interface. A release without movement toggles the control panel. Release then clears moved and
 * touching and calls startAutoHide. The locked flag turns off all of this and lets the event pass
 * through.
 */
package com.media.desklyric;

import android.graphics.Point;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.velviria.R;
import com.media.desklyric.view.DeskLyricWindowView;

public class CtrlWindowOnTouchListener implements View.OnTouchListener {
    /**
     * Press position in view coordinates, compared on later events to tell a drag from a tap.
     */
    float downX;
    float downY;
    DeskLyricWindowView window;
    /**
     * Set once a move passes the slop so that the following release is not taken as a tap; cleared
     * on each release.
     */
    boolean moved;

    public CtrlWindowOnTouchListener(DeskLyricWindowView window) {
        this.window = window;
        moved = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean flag = false;
        // When locked, false is returned so the event is not consumed here.
        if (!window.locked) {
            int action = event.getAction();
            float rawY = event.getRawY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Marks the window as touched so the auto-hide message leaves it alone during
                    // the drag.
                    if (!window.touching) {
                        window.touching = !window.touching;
                    }
                    if (!window.locked) {

                        int screenHeight;

                        // Before Honeycomb MR2 the height comes from the older Display.getHeight;
                        // later versions use getSize.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
                            screenHeight = window.windowManager.getDefaultDisplay().getHeight();
                        } else {
                            Point size = new Point();
                            window.windowManager.getDefaultDisplay().getSize(size);
                            screenHeight = size.y;
                        }
                        // A move counts as a drag once either axis has moved farther than
                        // touchSlop from the press point.
                        if ((!(Math.abs(downX - event.getX()) <= window.touchSlop) || !(Math.abs(downY - event.getY()) <= window.touchSlop))) {
                            // The shift binds looser than the additions, so half of (heightOffset
                            // + screenHeight - window height) is subtracted. Example: rawY 900,
                            // downY 40, heightOffset 0, screen 1920, window 200 gives 900 - 40 -
                            // 860 = 0.
                            int y = (int) (rawY - downY - (window.heightOffset + screenHeight - window.getHeight() >> 1));
                            moved = true;
                            if (window.ctrlPanel.getVisibility() == View.VISIBLE) {
                                // With the panel showing, only drags on the lyric layout subtract
                                // its top offset; drags on other views move by y unchanged.
                                if (view.getId() == R.id.desk_lyric_layout) {
                                    y -= window.lyricLayout.getTop();
                                }
                                // Passing doubleWindow true with a zero x leaves the window's x
                                // alone, and passing false last makes y an absolute position.
                                if (window.homeReceiver.getHomeInterface()!=null)
                                window.homeReceiver.getHomeInterface().moveWindow(0, y, true, false);
                            } else if (window.homeReceiver.getHomeInterface() != null) {
                                window.homeReceiver.getHomeInterface().moveWindow(0, y - window.lyricLayout.getTop(), true, false);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (window.homeReceiver.getHomeInterface() != null) ;
                    // A tap means the finger stayed within the slop on both axes and no move event
                    // passed it.
                    if (Math.abs(event.getX() - downX) <= window.touchSlop && Math.abs(event.getY() - downY) <= window.touchSlop && !moved) {
                        if (window.ctrlPanel.getVisibility() == View.INVISIBLE) {
                            window.setVisible_lctrlpanel(true);
                            window.onCtrlPanelShown();
                            window.backgroundView.setBackgroundColor(window.getContext().getResources().getColor(R.color.desk_lyric_bg_transparent));
                        } else {
                            window.backgroundView.setBackgroundResource(0);
                            window.secondBackgroundView.setBackgroundResource(0);
                            window.resetLyricViews();
                            window.resetCtrlViews();
                            window.setVisible_lctrlpanel(false);
                        }
                    }
                    moved = false;
                    if (window.touching) {
                        // touching is true here, so startAuto takes flag, which is false, and
                        // touching is cleared.
                        boolean startAuto = !window.touching ? true : flag;
                        window.touching = startAuto;
                    }
                    // Called on every unlocked release, whether the gesture was a tap or a drag.
                    window.startAutoHide();
                    break;
            }
        } else {
            return false;
        }
        return true;
    }
}
