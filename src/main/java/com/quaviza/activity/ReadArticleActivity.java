/*
 * Shows the article reading layout with a back arrow that closes it; launch starts it with no
 * extras, so the screen takes no input from its caller.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velviria.R;

public class ReadArticleActivity extends BaseActivity {

    public static void launch(Context context){
        Intent intent = new Intent(context, ReadArticleActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_article);


        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
