package com.quaviza.activity.composition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaviza.activity.BaseActivity;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;

/**
 * The photo-taking tips opened from the camera screens' sample button: how to frame a composition or a
 * dictation page so it can be recognised. Only the back button acts.
 */
public class PhotoTipActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PhotoTipActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_photo_tip);
        findViewById(R.id.back_btn).setOnClickListener(v -> onViewClicked());
    }

    public void onViewClicked() {
        finish();
    }
}
