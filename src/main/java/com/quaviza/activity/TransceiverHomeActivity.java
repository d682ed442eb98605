/*
 * Shows the transceiver home screen: the static launch method starts it from any Context, and
 * onCreate inflates its layout, makes the back button close it and sets a fixed title text.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velviria.R;

public class TransceiverHomeActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TransceiverHomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transceiver_home);

        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView title_content = (TextView) findViewById(R.id.title_content);
        title_content.setText("FM电台");

    }
}
