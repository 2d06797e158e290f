/*
 * Gives subclasses a banner ad in two steps. loadAd creates an ad client from the SDK's manager,
 * then showBannerAd asks it for a banner and places the answer in the given container. Both steps
 * check AdSettings.closeAd, so turning ads off skips the SDK completely.
 */
package top.wid.gets.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;

import top.wid.gets.base.BaseActivity;

/**
 * A screen that shows a banner ad, unless the remote config turned ads off.
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * Stays null when ads were closed at the time loadAd ran or loadAd was never called;
     * showBannerAd then does nothing.
     */
    private TTAdNative adNative;

    protected void loadAd() {
        if (!AdSettings.closeAd) {
            adNative = AdSdkManager.getInstance().createAdNative(this);
        }
    }

    protected void showBannerAd(ViewGroup container) {
        if (AdSettings.closeAd || adNative == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdSettings.BANNER_CODE_ID).build();
        adNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            // A failed load leaves the container as it was.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                View view = ad.getBannerView();
                // The banner arrives asynchronously. A screen that is already finishing does not
                // get it, and removeAllViews keeps at most one banner in the container.
                if (view != null && !isFinishing()) {
                    container.removeAllViews();
                    container.addView(view);
                }
            }
        });
    }
}
