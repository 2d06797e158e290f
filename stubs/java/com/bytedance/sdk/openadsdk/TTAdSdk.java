/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app
 * calls. Initialisation succeeds when the config names an app id and an app name; until then
 * every ad request is refused.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(android.content.Context context, TTAdConfig config, InitCallback callback) {
        if (context == null || isEmpty(config.appId) || isEmpty(config.appName)) {
            callback.fail(4000, "app id, app name and context are required");
            return;
        }
        initSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
