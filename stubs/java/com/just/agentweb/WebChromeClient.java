// Stand-in for AgentWeb (com.just.agentweb), which no registry serves; built on android.webkit.WebView.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * The chrome client AgentWeb installs; subclasses calling super keep the progress indicator.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) agentWeb.showProgress(newProgress);
    }
}
