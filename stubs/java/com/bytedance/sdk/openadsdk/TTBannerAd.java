/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app
 * calls. A banner ad.
 */
package com.bytedance.sdk.openadsdk;

public class TTBannerAd {
    private final android.view.View view;

    TTBannerAd(android.view.View view) {
        this.view = view;
    }

    public android.view.View getBannerView() {
        return view;
    }
}
