/*
 * Menu screen that sends the user to the reading, speech-evaluation or sudoku history screens. A
 * single onClick serves all four views registered in initViews, including back.
 */
package com.quaviza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velviria.R;

/**
 * 学习记录
 */
public class StudyHistoryActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_history);

        initViews();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.title_content)).setText("学习记录");
        findViewById(R.id.title_goback).setOnClickListener(this);
        findViewById(R.id.read_history).setOnClickListener(this);
        findViewById(R.id.speech_history).setOnClickListener(this);
        findViewById(R.id.sudoku_history).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The Intent is created up front, and each case sets only its target class.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.title_goback:
                // Returns so that going back does not reach startActivity below.
                finish();
                return;
            case R.id.read_history:
                intent.setClass(this, SettingRecodingActivity.class);
                break;
            case R.id.speech_history:
                intent.setClass(this, SpeechHistoryActivity.class);
                break;
            case R.id.sudoku_history:
                intent.setClass(this, SudokuHistoryActivity.class);
                break;
        }
        // Reached only from the three history cases, because this listener is attached only to the
        // four views in initViews and back returns early.
        startActivity(intent);
    }
}
