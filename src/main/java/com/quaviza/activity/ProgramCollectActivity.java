/*
 * Shows the program-collect layout and closes the screen when its back view is clicked.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.view.View;

import com.velviria.R;

public class ProgramCollectActivity extends BaseActivity {
     @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_program_collect);
         findViewById(R.id.title_goback).setOnClickListener(new BackClickListener(this));
     }

    /**
     * Holds the activity it finishes; onCreate creates it and attaches it to the back view.
     */
    static class BackClickListener implements View.OnClickListener {
        final ProgramCollectActivity activity;

        BackClickListener(ProgramCollectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.finish();
        }
    }
 }
