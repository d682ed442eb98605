// Stand-in for AgentWeb (com.just.agentweb), which no registry serves; built on android.webkit.WebView.
package com.just.agentweb;

/**
 * Holds how links to other apps (non-http schemes) are opened.
 */
public class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        /** Open the other app at once. */
        DIRECT,
        /** Ask the user first. */
        ASK,
        /** Do not open it. */
        DISALLOW
    }
}
