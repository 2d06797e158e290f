/*
 * Runs once when the process starts: it keeps the application context for the ad SDK and points
 * RxHttp at the base_url resource.
 */
package top.wid.gets;

import android.app.Application;

import rxhttp.wrapper.param.RxHttp;
import top.wid.gets.ad.AdSdkManager;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdSdkManager.init(this);
        RxHttp.setBaseUrl(getString(R.string.base_url));
    }
}
