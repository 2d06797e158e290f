/*
 * Keeps the application context from App.onCreate so that initSdk can start the ad SDK later with
 * the app id and appName from AdSettings. getInstance hands out the SDK's manager.
 */
package top.wid.gets.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the ad SDK with the application's context and hands out its ad manager.
 */
public class AdSdkManager {
    private static Context appContext;

    public static void init(Context context) {
        // The application context is stored rather than the one passed in, so no activity is held
        // after it is gone.
        appContext = context.getApplicationContext();
    }

    /**
     * init must have run first, and AdSettings.appName must be set before this call, because the
     * config reads both.
     */
    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdSettings.APP_ID)
                .appName(AdSettings.appName)
                .build();
        TTAdSdk.init(appContext, config, callback);
    }

    public static TTAdManager getInstance() {
        return TTAdSdk.getAdManager();
    }
}
