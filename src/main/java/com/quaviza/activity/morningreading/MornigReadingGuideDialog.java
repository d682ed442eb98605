/*
 * A rounded card dialog explaining the camp's follow-reading steps, built entirely in code in the
 * constructor with no layout file. A title, a three-step message and a full-width green button
 * stack vertically in a LinearLayout, and the button dismisses the dialog. Colours come from the
 * theme through BaseApplication.getThemeColor, and every size is given in dp and scaled by the
 * screen density.
 */
package com.quaviza.activity.morningreading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.velviria.R;

/**
 * The one-time guide shown on a morning-reading article: how the follow-reading of the camp works (read the
 * article aloud, post the recording, get a score and the day's sign-in). Closed with its button.
 */
public class MornigReadingGuideDialog extends Dialog {

    public MornigReadingGuideDialog(Activity activity) {
        // R.style.AlertDialogStyle supplies the dialog's window theme; the content below replaces
        // any layout it would otherwise show.
        super(activity, R.style.AlertDialogStyle);
        // Sizes below are dp values multiplied by density, so at density 3 the 20 dp padding
        // becomes 60 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        // The card's own drawable provides both the fill colour and the 12 dp rounded corners that
        // the transparent window reveals.
        GradientDrawable background = new GradientDrawable();
        background.setColor(BaseApplication.getThemeColor(R.color.skin_background_outer));
        background.setCornerRadius(12 * density);
        card.setBackground(background);

        TextView title = new TextView(activity);
        title.setText("早读跟读指南");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common));
        card.addView(title);

        TextView message = new TextView(activity);
        message.setText("1. 先听原音，熟悉文章内容；\n2. 点击「跟读」，朗读整篇文章；\n3. 提交录音后获得评分，完成今日早读打卡。");
        message.setTextSize(15);
        // The extra spacing is added to each line and the multiplier stays at 1, so at density 3
        // lines are 18 px further apart than normal.
        message.setLineSpacing(6 * density, 1f);
        message.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common));
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half the card padding separates message from title, for example 30 px at density 3.
        messageParams.topMargin = padding / 2;
        card.addView(message, messageParams);

        TextView ok = new TextView(activity);
        ok.setText("我知道了");
        ok.setTextSize(16);
        ok.setGravity(Gravity.CENTER);
        ok.setTextColor(Color.WHITE);
        // The button is a TextView with a pill-shaped green background; its 20 dp radius gives
        // round ends at the usual single-line height.
        GradientDrawable okBackground = new GradientDrawable();
        okBackground.setColor(BaseApplication.getThemeColor(R.color.skin_text_green));
        okBackground.setCornerRadius(20 * density);
        ok.setBackground(okBackground);
        ok.setPadding(0, padding / 2, 0, padding / 2);
        // Dismissal happens only here or through the Dialog's default cancel behaviour, since no
        // other listener is set.
        ok.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        okParams.topMargin = padding;
        card.addView(ok, okParams);

        // The card takes 80% of the screen width, for example 864 px on a 1080 px wide screen, and
        // its height wraps the content.
        setContentView(card, new ViewGroup.LayoutParams((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        // The window background is made transparent so only the rounded card shows, not a
        // rectangle behind it.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
