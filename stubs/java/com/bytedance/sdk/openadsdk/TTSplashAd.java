/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app
 * calls. A splash ad: once its listener is set it reports onAdShow, then
 * onAdTimeOver after DISPLAY_MILLIS.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    public static final long DISPLAY_MILLIS = 3000;
    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        // Fixed at 2 here; the SDK reports each ad's own type.
        return 2;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        TTAdNative.MAIN.post(() -> listener.onAdShow(view, getInteractionType()));
        TTAdNative.MAIN.postDelayed(listener::onAdTimeOver, DISPLAY_MILLIS);
    }

    /**
     * Ignored; no download events ever arrive.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
