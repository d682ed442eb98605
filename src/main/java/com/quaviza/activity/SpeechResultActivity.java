/*
 * Shows an evaluation result received as an HTML string in the "stringExtra" Intent extra. The
 * string is parsed with Html.fromHtml into styled text in tv_content, and the back button finishes
 * the screen.
 */
package com.quaviza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velviria.R;

/**
 * 评测结果
 */
public class SpeechResultActivity extends BaseActivity {

    private TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_result);
        ((TextView) findViewById(R.id.title_content)).setText("评测结果");
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        resultView = (TextView) findViewById(R.id.tv_content);

        Intent intent = getIntent();
        String result = intent.getStringExtra("stringExtra");
        // Html.fromHtml turns supported tags into text spans, so formatting in the result string
        // shows as styling rather than raw markup.
        resultView.setText(Html.fromHtml(result));
    }


}
