/*
 * Keeps two tap counters and a match clock built on a Chronometer, and shows a banner ad when ads
 * are on.
 */
package top.wid.gets.activty;

import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import top.wid.gets.R;
import top.wid.gets.ad.AdActivity;

/**
 * Scoreboard: two scores, each raised by one when tapped, and a match clock that kaishi starts
 * and stops.
 */
public class JiFenBanActivity extends AdActivity {
    @BindView(R.id.shuzi)
    TextView shuzi;
    @BindView(R.id.shuzi1)
    TextView shuzi1;
    @BindView(R.id.jishu)
    Chronometer jishu;
    @BindView(R.id.kaishi)
    TextView kaishi;
    @BindView(R.id.anniu)
    ImageView anniu;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * The scores start at 0 and live only in this instance. Each tap increments before it shows
     * the value, so the first tap shows 1.
     */
    private int score;
    private int score1;
    /**
     * running mirrors the clock's state. It is flipped after the branch, so taps alternate between
     * start and stop.
     */
    private boolean running;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifenban;
    }

    @Override
    protected void initViews() {
        shuzi.setOnClickListener(v -> shuzi.setText(String.valueOf(++score)));
        shuzi1.setOnClickListener(v -> shuzi1.setText(String.valueOf(++score1)));
        kaishi.setOnClickListener(v -> {
            if (!running) {
                // The base is reset to now on every start, so the clock counts again from 00:00
                // rather than resuming from where it stopped.
                jishu.setBase(SystemClock.elapsedRealtime());
                jishu.start();
                kaishi.setText("停止计时");
            } else {
                jishu.stop();
                kaishi.setText("开始计时");
            }
            running = !running;
        });
        anniu.setOnClickListener(v -> finish());
        // loadAd must run before showBannerAd, which returns early while no ad client exists.
        loadAd();
        showBannerAd(bannerView);
    }
}
