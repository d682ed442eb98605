package com.quaviza.activity;

import android.os.Bundle;

import com.velviria.R;

/**
 * Shows its layout. The back arrow in the title bar closes the screen.
 */
public class ProgramCollectActivity extends BaseActivity {
     @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_program_collect);
         findViewById(R.id.title_goback).setOnClickListener(new ProgramCollectActivity$1(this));
     }
 }
