/*
 * Launch screen that decides whether to show a splash ad before opening MainActivity. initData
 * fetches remote configuration, startSplashDelayed waits one second, requestAds initializes
 * analytics and the ad SDK, and loadSplashAd2 shows a full-screen splash ad in mSplashContainer.
 * Every exit path ends in gotoMain, which opens MainActivity and finishes: ads turned off, SDK
 * init failure, load error, timeout, skip, or the ad's time running out. Values read from the
 * server go into static AdSettings fields that later steps read, so requestAds runs only after
 * fetchConfig has finished or given up.
 */
package top.wid.gets.activty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

import top.wid.gets.MainActivity;
import top.wid.gets.R;
import top.wid.gets.ad.AdSdkManager;
import top.wid.gets.ad.AdSettings;
import top.wid.gets.base.BaseActivity;
import top.wid.gets.entity.AdConfigModel;

@SuppressLint("NonConstantResourceId")
public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //如果app已经启动，那么入口的启动页面就没必要在显示骨架屏了，直接finish
            finish();
            return;
        }
        // Both shared AdSettings counters are reset to 0 on each fresh launch, before the config
        // request.
        AdSettings.adIndex = 0;
        AdSettings.adType = 0;
        fetchConfig();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation, so leaving this screen shows no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is installed, so both window
        // calls come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    private void requestAds() {
        // closeAd can be set by fetchConfig, by startSplashDelayed when no code id exists, or by a
        // failed SDK init. Any of these sends the user straight to the main screen with no ad and
        // no analytics init.
        if (AdSettings.closeAd) {
            gotoMain();
            return;
        }
        initUmeng();
        Log.i("广告TAG", "开始初始化");
        if (TTAdSdk.isInitSuccess()) {
            Log.i("广告TAG", "初始化成功1");
            //当初始化成功之后才去加载广告
            loadSplashAd2();
        } else {
            AdSdkManager.initSdk(new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    loadSplashAd2();
                }

                @Override
                public void fail(int i, String s) {
                    Log.i("广告TAG", "初始化失败");
                    AdSettings.closeAd = true;
                    gotoMain();
                }
            });
        }

    }

    private void gotoMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 加载开屏广告2
     */
    private void loadSplashAd2() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getCodeId())
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        AdSdkManager.getInstance().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // A load error and the 3000 ms timeout passed as the last argument of loadSplashAd
            // both skip the ad and go to the main screen.
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                gotoMain();
            }

            @Override
            public void onTimeout() {
                gotoMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the container is bound and the activity is
                // not finishing; otherwise the launcher moves on at once. Old children are removed
                // first, so only one splash view is ever shown.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With closeAd set, the ad is still shown but takes no clicks.
                    if (AdSettings.closeAd) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    gotoMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Clicks and impressions are only logged. Skipping the ad or reaching the end
                    // of its countdown moves to the main screen.
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        gotoMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        gotoMain();
                    }
                });
                //下载类广告
                if (ad.getInteractionType() == 4) {
                    // Only the download kind of ad gets this listener. Its callbacks do no work
                    // except setting started on the first active progress report.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean started = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!started) {
                                started = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }

    /**
     * 获取配置参数及是否开启广告
     */
    private void fetchConfig() {
        // Posts the package name as the key to the config endpoint and parses the reply into
        // AdConfigModel. RxLife.toMain delivers the result on the main thread and ties it to this
        // activity's lifecycle.
        RxHttp request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "top.wid.gets");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigModel) {
                // Only a 200 reply with a non-null obj map updates the store ids. In every other
                // case closeAd comes straight from the model, where 1 means ads are off.
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> obj = adConfigModel.getObj();
                    if (obj != null) {
                        AdSettings.setAppName(obj.get("appName"));
                        AdSettings.setHuaweiId(obj.get("huawei"));
                        AdSettings.setVivoId(obj.get("vivo"));
                        AdSettings.setXiaomiId(obj.get("xiaomi"));
                        AdSettings.setOppoId(obj.get("oppo"));
                        String channel = getString(R.string.channel);
                        // For the two channel names tested here, an explicit closeAd value
                        // (anything but -1) decides. Every other case reads the map entry keyed by
                        // this build's channel, and ads are off only when that entry equals 1.1,
                        // ignoring case. Example: a channel whose entry is "1.1" gives closeAd =
                        // true, while a missing entry gives false.
                        if (adConfigModel.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                            AdSettings.closeAd = adConfigModel.getCloseAd() == 1;
                        } else {
                            AdSettings.closeAd = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        }
                        String idText = obj.get("meizu");
                        if (!TextUtils.isEmpty(idText)) {
                            try {
                                // A non-numeric value only prints a stack trace and leaves the id
                                // at its earlier value. An empty or missing entry is skipped
                                // without parsing.
                                AdSettings.meizuId = Integer.parseInt(idText);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // The baidu id follows the same parsing rules.
                        idText = obj.get("baidu");
                        if (!TextUtils.isEmpty(idText)) {
                            try {
                                AdSettings.baiduId = Integer.parseInt(idText);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdSettings.closeAd = adConfigModel.getCloseAd() == 1;
                    }

                } else {
                    AdSettings.closeAd = adConfigModel.getCloseAd() == 1;
                }
                startSplashDelayed();
            }

            @Override
            public void onError(Throwable e) {
                // retryCount starts at 1, so the first and second errors each send another request
                // and the third gives up: at most three requests in all. After giving up, closeAd
                // keeps whatever value it already had.
                if (retryCount > 2) {
                    startSplashDelayed();
                } else {
                    retryCount++;
                    fetchConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 开启倒计时开屏广告
     */
    private void startSplashDelayed() {
        // With no code id no splash can be requested, so ads are turned off. The Handler is
        // created on the thread that calls this method, which is the main thread because the
        // results are delivered there, so requestAds runs there one second later.
        if (TextUtils.isEmpty(AdSettings.getCodeId())) {
            AdSettings.closeAd = true;
        }
        new Handler().postDelayed(this::requestAds, 1000);
    }
}
