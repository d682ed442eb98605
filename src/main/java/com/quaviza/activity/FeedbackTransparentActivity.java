package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Windowless entry to the feedback chat: opened from "联系我们" → advice, it hands over to
 * CustomActivity (the feedback conversation) and closes, so Back returns to the caller.
 */
public class FeedbackTransparentActivity extends Activity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FeedbackTransparentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomActivity.start(this);
        finish();
    }
}
