// Stand-in for the Youdao native-ads SDK (com.youdao.sdk), which no registry serves; it loads no ads.
package com.youdao.sdk.nativeads;

/**
 * Draws ad rows with the given ViewBinder.
 */
public class YouDaoNativeAdRenderer {
    private final ViewBinder viewBinder;

    public YouDaoNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public ViewBinder getViewBinder() {
        return viewBinder;
    }
}
