/*
 * Three launch helpers put the url and optional flags in the intent, and onCreate reads them back.
 * The flags only toggle the share button and the history link, while the url is loaded into a
 * WebView that is built in code and added to the container. The webView field is shared by
 * sharePage, onBackPressed and onDestroy, and each of them checks it for null. onDestroy clears it
 * after tearing the view down, so after that a share returns early and a back press falls through
 * to the default.
 */
package com.quaviza.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonPrimitive;
import com.velviria.databinding.ActivityBaseWebBinding;

/**
 * Web page screen: loads the url in a WebView under a toolbar showing the page title. Links stay
 * in the page; back goes back in the page history first. The weekly report variant adds a link to
 * the report history, and pages opened from banners / pushes can be shared.
 */
public class BaseWebActivity extends BaseActivity {
    /**
     * CreditActivity writes this key as the literal "url", so the value must stay the same for its
     * launches to load a page.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_SHARE = "isShare";
    private static final String KEY_FROM_TYPE = "from_type";
    private static final String KEY_WEEKLY_REPORT = "isWeeklyReport";

    private ActivityBaseWebBinding binding;
    private WebView webView;

    public static void launch(Context context, String url) {
        context.startActivity(new Intent(context, BaseWebActivity.class).putExtra(KEY_URL, url));
    }

    public static void launch(Context context, String url, boolean isShare, int fromType) {
        context.startActivity(new Intent(context, BaseWebActivity.class)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_SHARE, isShare)
                .putExtra(KEY_FROM_TYPE, fromType));
    }

    public static void launchWeeklyReport(Context context, String url) {
        context.startActivity(new Intent(context, BaseWebActivity.class)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_WEEKLY_REPORT, true));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateTopStatusHeight();

        // The toolbar arrow goes through onBackPressed, so it also steps back in the page history
        // before it closes the screen.
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        final String url = getIntent().getStringExtra(KEY_URL);
        boolean isShare = getIntent().getBooleanExtra(KEY_SHARE, false);
        binding.ivShare.setVisibility(isShare ? View.VISIBLE : View.GONE);
        binding.ivShare.setOnClickListener(v -> sharePage());
        // The history listener is set either way; without the weekly report flag the link is gone
        // and cannot be tapped.
        boolean weeklyReport = getIntent().getBooleanExtra(KEY_WEEKLY_REPORT, false);
        binding.tvHistory.setVisibility(weeklyReport ? View.VISIBLE : View.GONE);
        binding.tvHistory.setOnClickListener(v -> WeeklyReportsHistoryAct.Companion.launch(this));

        // The WebView is built in code and sized to fill the container, so onDestroy can detach it
        // from there before destroying it.
        webView = new WebView(this);
        binding.container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // url to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.toolbarTitle.setText(title);
            }
        });
        // With no url the WebView stays blank, and the share button does nothing because the page
        // has no url.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void sharePage() {
        // This shares the url shown now, which after in-page navigation can differ from the launch
        // url, with the page title as the subject.
        if (webView == null || TextUtils.isEmpty(webView.getUrl())) return;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, webView.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, webView.getUrl());
        startActivity(Intent.createChooser(send, null));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is removed from the container before destroy(), and the field is nulled
            // so a later back press or share skips it.
            binding.container.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * One extra of a page-to-app jump: the intent key, the value, and for Parcelable extras the
     * class the value (JSON text) is read into.
     */
    public static class WebArgs {
        public String paramsKey;
        public String paramsType;
        public JsonPrimitive paramsValue;
    }
}
