/*
 * A camp advertisement page with a sign-up bar beneath it. launch packs the page URL, the offer
 * and the camp's start time and period into the Intent. onCreate reads these back, builds a
 * vertical layout of a WebView and, when an offer is present, a bottom bar whose label comes from
 * joinText. Tapping the bar sends a logged-in user to MorningReadingPayActivity. Back navigates
 * the web history before leaving, and onDestroy releases the WebView.
 */
package com.quaviza.activity.morningreading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.morningreading.entity.BuyInfo;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The advert page of the morning-reading camp: the camp's description (des_url) in a web view, with a bar
 * at the bottom to sign up, which opens MorningReadingPayActivity for the camp's offer (buy_info). The pay
 * screen closes this page after a purchase.
 */
public class MorningReadingCampAdWebActivity extends BaseActivity {

    /**
     * Extra keys shared by launch and onCreate; subscribe_id and from_type are written but not
     * read back in this class.
     */
    private static final String KEY_URL = "des_url";
    private static final String KEY_SUBSCRIBE_ID = "subscribe_id";
    private static final String KEY_BUY_INFO = "buy_info";
    private static final String KEY_FROM_TYPE = "from_type";
    private static final String KEY_FORMAL_START_TIME = "formal_start_time";
    private static final String KEY_BUY_PERIOD = "buy_period";

    private WebView webView;

    /**
     * @param formalStartTime start of the camp, seconds; 0 when not known
     * @param buyPeriod       the camp period on sale
     */
    public static void launch(Context context, String desUrl, String subscribeId, BuyInfo buyInfo, int fromType,
                              long formalStartTime, int buyPeriod) {
        Intent intent = new Intent(context, MorningReadingCampAdWebActivity.class);
        intent.putExtra(KEY_URL, desUrl);
        intent.putExtra(KEY_SUBSCRIBE_ID, subscribeId);
        intent.putExtra(KEY_BUY_INFO, buyInfo);
        intent.putExtra(KEY_FROM_TYPE, fromType);
        intent.putExtra(KEY_FORMAL_START_TIME, formalStartTime);
        intent.putExtra(KEY_BUY_PERIOD, buyPeriod);
        // Starting an activity from a non-Activity context such as an application context requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        String url = getIntent().getStringExtra(KEY_URL);
        BuyInfo buyInfo = getIntent().getParcelableExtra(KEY_BUY_INFO);
        // A missing start time reads as 0, so the bar shows only the price, and a missing period
        // defaults to 1.
        long formalStartTime = getIntent().getLongExtra(KEY_FORMAL_START_TIME, 0);
        int buyPeriod = getIntent().getIntExtra(KEY_BUY_PERIOD, 1);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // fitsSystemWindows keeps the content clear of the light-mode status bar set above.
        root.setFitsSystemWindows(true);

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the page, and the wide viewport with
        // overview mode scales it to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's title becomes the activity title each time the page reports one.
                setTitle(title);
            }
        });
        // Height 0 with weight 1 gives the WebView all the space left above the bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Without an offer there is no bar, so the page cannot be used to sign up.
        if (buyInfo != null) {
            TextView join = new TextView(this);
            join.setGravity(Gravity.CENTER);
            join.setTextColor(Color.WHITE);
            join.setTextSize(16);
            join.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_text_green));
            int padding = (int) (14 * getResources().getDisplayMetrics().density);
            join.setPadding(padding, padding, padding, padding);
            join.setText(joinText(buyInfo, formalStartTime, buyPeriod));
            join.setOnClickListener(v -> {
                // The pay screen opens only when isLoginAndGoLogin returns true.
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    // The offer's id, title, money and original money are the only values passed
                    // on to the pay screen.
                    MorningReadingPayActivity.launch(this, buyInfo.getId(), buyInfo.getTitle(), buyInfo.getMoney(),
                            buyInfo.getOriginal_money());
                }
            });
            root.addView(join, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);

        // An empty or missing URL leaves the WebView blank rather than loading anything.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** E.g. "立即报名 ¥99（第3期 05月06日开营）"; money is in yuan. */
    private static String joinText(BuyInfo buyInfo, long formalStartTime, int buyPeriod) {
        // The price is appended as BuyInfo returns it, for example 立即报名 ¥99 when no start time is
        // known.
        StringBuilder text = new StringBuilder("立即报名 ¥").append(buyInfo.getMoney());
        if (formalStartTime > 0) {
            // The start time is in seconds, so it is multiplied by 1000 to get milliseconds and
            // formatted as month and day in the device's time zone.
            String day = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(formalStartTime * 1000));
            text.append(String.format(Locale.CHINA, "（第%d期 %s开营）", buyPeriod, day));
        }
        return text.toString();
    }

    @Override
    public void onBackPressed() {
        // Back first steps back through the page's history and leaves the activity only when there
        // is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and dropped before super.onDestroy so it does not outlive the
        // activity.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
