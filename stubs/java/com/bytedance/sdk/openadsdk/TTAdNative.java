/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app
 * calls. Answers on the main thread: before initialisation, or for an empty code id, an
 * error; otherwise the ad is a plain placeholder view.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTAdNative {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    /**
     * The timeout is ignored and onTimeout is never called, whereas the SDK calls it when loading
     * runs past the timeout.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        MAIN.post(() -> {
            String refusal = refusal(adSlot);
            if (refusal != null) {
                listener.onError(40004, refusal);
            } else {
                // Gives a local text view, not an ad fetched from the network as in the SDK.
                listener.onSplashAdLoad(new TTSplashAd(placeholder("开屏广告", 0xFF1565C0)));
            }
        });
    }

    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        MAIN.post(() -> {
            String refusal = refusal(adSlot);
            if (refusal != null) {
                listener.onError(40004, refusal);
            } else {
                listener.onBannerAdLoad(new TTBannerAd(placeholder("横幅广告", 0xFF2E7D32)));
            }
        });
    }

    private static String refusal(AdSlot adSlot) {
        if (!TTAdSdk.isInitSuccess()) {
            return "the SDK is not initialised";
        }
        return TTAdSdk.isEmpty(adSlot.getCodeId()) ? "code id is empty" : null;
    }

    private View placeholder(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        view.setBackgroundColor(color);
        return view;
    }
}
