/*
 * Shows a one-time guide screen. launch returns early once the "is_show_guide" preference is true,
 * and onCreate sets that preference. A tap on the root layout closes the screen with the popup
 * exit animation.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaviza.utils.SPUtil;
import com.velviria.R;

public class ExtractWordGuideActivity extends BaseActivity implements View.OnClickListener {


    public static void launch(Context context){
        if (SPUtil.get("is_show_guide", false))return;
        context.startActivity(new Intent(context,ExtractWordGuideActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written as soon as the screen is created, so the guide will not appear again
        // even if it is dismissed at once.
        SPUtil.put("is_show_guide", true);
        setContentView(R.layout.activity_extract_word_guide);
        findViewById(R.id.root_layout).setOnClickListener(this);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.popup_exit);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
