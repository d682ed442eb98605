/*
 * Builds the player's center overlay: a buffering indicator, one gesture label at a time (volume,
 * brightness or seek time) and a center play image. A parent layer forwards buffering, gesture and
 * play-state calls into showBufferingView, showOrHideCenterView and disposePlayState. initialize
 * must supply the JVPController before the play image can be tapped, because onClick calls it
 * without a null check. The three labels never show together: every "show" first runs the hide
 * branch, which clears all of them.
 */
package com.media.video.jplayer.plugin.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.R;
import com.media.video.jplayer.JVPController;
import com.media.video.jplayer.widget.JDropletLoadView;

public class MiddleView extends LinearLayout implements View.OnClickListener {

    public JVPController jController;

    private JDropletLoadView bufferingView;

    private TextView centerTimeTxt;
    private TextView centerBrightTxt;
    private TextView centerVolumeTxt;
    private ImageView centerPlayImg;

    public MiddleView(Context context) {
        super(context);
        init(context);
    }

    public MiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiddleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so the child views exist however the view is created,
     * whether from code or from XML.
     */
    private void init(Context context) {
        // Inflates the layout with this view as the parent, so the findViewById calls below search
        // the inflated children.
        View.inflate(context, R.layout.jv_plugin_common_middle_view, this);

        bufferingView = (JDropletLoadView) findViewById(R.id.jv_plugin_buffering_view);
        // The loader is set up once here and only toggled between VISIBLE and GONE afterwards.
        bufferingView.initialize("DemoApp", 10.0F);

        centerTimeTxt = (TextView) findViewById(R.id.play_controller_center_time);
        centerBrightTxt = (TextView)findViewById(R.id.play_controller_center_bright);
        centerVolumeTxt = (TextView)findViewById(R.id.play_controller_center_volume);
        centerPlayImg = (ImageView) findViewById(R.id.play_controller_center_play);
        centerPlayImg.setOnClickListener(this);
    }

    /**
     * Stores the controller that onClick relies on; a tap on the play image before this call
     * throws NullPointerException.
     */
    public void initialize(JVPController jController) {
        this.jController = jController;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_controller_center_play:
                jController.doPlayOrPause(0);
                break;
        }
    }

    public void showBufferingView(boolean isShow) {
        if (isShow) {
            bufferingView.setVisibility(VISIBLE);
        } else {
            bufferingView.setVisibility(GONE);
        }
    }

    /**
     * Order 1 shows the label chosen by gestureType with gestureText as its text, order 2 hides
     * all labels, and any other order does nothing.
     */
    public void showOrHideCenterView(int showOrHideOrder, int gestureType, String gestureText) {
        if (showOrHideOrder == 1) {
            // Clears whichever label is currently visible, so switching from a volume gesture to a
            // seek gesture leaves only the time label showing.
            showOrHideCenterView(2, 0, null);
            // Types 1 and 11 share the volume label and differ only in the top drawable, as do 3
            // and 31 for the time label. An unlisted type shows nothing, because the labels were
            // already cleared above.
            switch (gestureType) {
                case 1:
                case 11:
                    centerVolumeTxt.setVisibility(VISIBLE);
                    centerVolumeTxt.setText(gestureText);
                    if (gestureType == 1) {
                        centerVolumeTxt.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jv_player_gesture_volume, 0, 0);
                    } else {
                        centerVolumeTxt.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jv_player_gesture_volume_no, 0, 0);
                    }
                    break;
                case 2:
                    centerBrightTxt.setVisibility(VISIBLE);
                    centerBrightTxt.setText(gestureText);
                    break;
                case 3:
                case 31:
                    centerTimeTxt.setVisibility(VISIBLE);
                    centerTimeTxt.setText(gestureText);
                    if (gestureType == 3) {
                        centerTimeTxt.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jv_player_gesture_forward, 0, 0);
                    } else {
                        centerTimeTxt.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jv_player_gesture_rewind, 0, 0);
                    }
                    break;
            }
        } else if (showOrHideOrder == 2) {
            if (centerVolumeTxt.getVisibility() == VISIBLE) {
                centerVolumeTxt.setVisibility(GONE);
            }
            if (centerBrightTxt.getVisibility() == VISIBLE) {
                centerBrightTxt.setVisibility(GONE);
            }
            if (centerTimeTxt.getVisibility() == VISIBLE) {
                centerTimeTxt.setVisibility(GONE);
            }
        }
    }

    /**
     * Only states 3 and 4 have an effect: 3 hides the center play image and 4 shows it again;
     * every other state leaves it unchanged.
     */
    public void disposePlayState(int playState) {
        switch (playState) {
            case 3:
                if (centerPlayImg.getVisibility() == VISIBLE) {
                    centerPlayImg.setVisibility(GONE);
                }
                break;
            case 4:
                if (centerPlayImg.getVisibility() == GONE) {
                    centerPlayImg.setVisibility(VISIBLE);
                }
                break;
        }
    }
}
