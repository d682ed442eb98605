/*
 * Shows the program category layout and closes itself when the back button is tapped; it loads no
 * data.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.view.View;

import com.velviria.R;

public class ProgramCategoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_category);

        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
