/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app
 * calls. Hands out the ad loader.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public TTAdNative createAdNative(android.content.Context context) {
        return new TTAdNative(context);
    }
}
