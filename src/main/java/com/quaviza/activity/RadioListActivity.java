/*
 * Shows the radio list layout with a back arrow that closes it, and forwards the screen's onResume
 * and onPause to the play indicator view.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.view.View;

import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;

public class RadioListActivity extends BaseActivity {
    private AudioStateImageView m_iv_play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_list);
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        m_iv_play = findViewById(R.id.iv_play);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume, and onPause likewise after super.onPause, so the view
        // follows the activity's own lifecycle order.
        m_iv_play.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        m_iv_play.onPause();
    }

}
