/*
 * Runs a countdown timer screen. initData shows a default of ten minutes in both time labels,
 * opens a wheel time picker when the input label is tapped, and starts or stops a CountDownTimer
 * from the start button. The picker callback stores the chosen hours, minutes and seconds and
 * recomputes countdownMillis, and each new timer starts from that value. The running flag, 0 or 1,
 * is shared by the button handler, the timer's onFinish and onDestroy, and it tells them whether
 * countDownTimer holds a live timer.
 */
package top.wid.gets.activty;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Locale;

import top.wid.gets.R;
import top.wid.gets.ad.AdActivity;

public class JiShiQiActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.shuru)
    TextView shuru;
    @BindView(R.id.kaishi)
    TextView kaishi;

    /**
     * This is the default duration shown before any pick. initData formats these fields as 00 : 10
     * : 00 and sets countdownMillis to the matching 600000 ms.
     */
    private int hours = 0;
    private int minutes = 10;
    private int seconds = 0;
    private int running = 0;
    private CountDownTimer countDownTimer;
    private int countdownMillis;
    private TimePicker picker;
    private String timeText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_jishiqi;
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 设置目标时间
     */
    private void setupTimePicker() {
        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                timeText = String.format(Locale.CHINA, "%02d : %02d : %02d", hour, minute, second);
                hours = hour;
                minutes = minute;
                seconds = second;
                shijian.setText(timeText);
                shuru.setText(timeText);
                // Example: picking 1:02:03 gives (3600 + 120 + 3) * 1000 = 3,723,000 ms. seconds
                // already holds the picked second, because it was assigned a few lines above.
                countdownMillis = (3600 * hour + 60 * minute + seconds) * 1000;
            }
        });
    }

    @Override
    protected void initData() {
        topbar.setTitle("计时器");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        picker = new TimePicker(mContext);
        picker.getWheelLayout().setTimeMode(1);

        String text = String.format(Locale.CHINA, "%02d : %02d : %02d", hours, minutes, seconds);
        shuru.setText(text);
        shijian.setText(text);
        countdownMillis = 10 * 60 * 1000;
        setupTimePicker();
        shuru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.show();
            }
        });
        kaishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (running == 0) {
                    //开始计时
                    kaishi.setText("停止计时");
                    // Each start builds a new timer from the full countdownMillis, so stopping
                    // throws away the time left and the next start begins again from the picked
                    // duration. The timer ticks every 1000 ms.
                    countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Takes the whole seconds left, rounded down, and splits them into
                            // hours, minutes and seconds. These locals shadow the fields, so ticks
                            // never change the stored pick. Example: 605,432 ms gives 605 s, shown
                            // as 00 : 10 : 05.
                            long millis = millisUntilFinished / 1000;
                            long seconds = millis % 60;
                            long minutes = (millis / 60) % 60;
                            long hours = (millis / 60) / 60;
                            String timeText = String.format(Locale.CHINA, "%02d : %02d : %02d", hours, minutes, seconds);
                            shijian.setText(timeText);
                        }

                        @Override
                        public void onFinish() {
                            shijian.setText("00 : 00 : 00");
                            kaishi.setText("开始计时");
                            running = 0;
                        }
                    }.start();
                    running = 1;
                } else {
                    //停止计时
                    kaishi.setText("开始计时");
                    countDownTimer.cancel();
                    running = 0;
                }
            }

        });
        loadAd();
        showBannerAd(bannerView);
    }

    @Override
    protected void onDestroy() {
        // running is 1 only between a start and a stop or finish, so countDownTimer is non-null
        // here. Cancelling it keeps ticks from updating the labels after the activity is
        // destroyed.
        if (running == 1) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
