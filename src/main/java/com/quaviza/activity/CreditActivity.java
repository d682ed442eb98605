package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velviria.R;

/**
 * Web page screen for the coin mall log-in url and the agreement pages: the page of
 * BaseWebActivity, with the title bar painted in the caller's colours (title colour, and the bar
 * colour when one is given).
 */
public class CreditActivity extends BaseWebActivity {
    private static final String KEY_TITLE_COLOR = "titleColor";
    private static final String KEY_NAV_COLOR = "navColor";

    public static void launch(Context context, String url, int titleColor) {
        context.startActivity(new Intent(context, CreditActivity.class)
                .putExtra("url", url)
                .putExtra(KEY_TITLE_COLOR, titleColor));
    }

    public static void launch(Context context, String url, int titleColor, int navColor) {
        context.startActivity(new Intent(context, CreditActivity.class)
                .putExtra("url", url)
                .putExtra(KEY_TITLE_COLOR, titleColor)
                .putExtra(KEY_NAV_COLOR, navColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a bar colour the theme's bar stays, so the title keeps the theme's colour too.
        if (getIntent().hasExtra(KEY_NAV_COLOR)) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            TextView title = findViewById(R.id.toolbar_title);
            toolbar.setBackgroundColor(getIntent().getIntExtra(KEY_NAV_COLOR, Color.TRANSPARENT));
            title.setTextColor(getIntent().getIntExtra(KEY_TITLE_COLOR, Color.WHITE));
        }
    }
}
