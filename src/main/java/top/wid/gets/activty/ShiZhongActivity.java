/*
 * Shows a landscape clock that keeps the screen on and updates four text views each second with
 * the hour, minute, second and date. startTicker starts a background thread that only posts
 * messages, and timeHandler reads the clock and writes the text. The thread and the handler share
 * nothing but the message queue, and the thread checks isDestroyed before each post. The image
 * button finishes the activity, and a banner ad is loaded into bannerView.
 */
package top.wid.gets.activty;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.Date;

import top.wid.gets.R;
import top.wid.gets.ad.AdActivity;

public class ShiZhongActivity extends AdActivity {
    @BindView(R.id.shi)
    TextView shi;
    @BindView(R.id.fen)
    TextView fen;
    @BindView(R.id.miao)
    TextView miao;
    @BindView(R.id.riqi)
    TextView riqi;
    @BindView(R.id.anniu)
    ImageView anniu;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shizhong;
    }

    @Override
    protected void initViews() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        startTicker();
        // The display stays awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        anniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadAd();
        showBannerAd(bannerView);
    }


    // Posts a message to the handler once per second to refresh the clock
    private void startTicker() {
        // The background loop posts an empty message every second and never touches views itself.
        // The handler does the updates on the thread that owns the views. The loop ends once the
        // activity is destroyed.
        new Thread() {
            @Override
            public void run() {
                while (!isDestroyed()) {
                    // The message carries nothing, because handleMessage reads the clock itself on
                    // each tick.
                    Message msg = new Message();
                    timeHandler.sendMessage(msg);
                    try {
                        // The sleep sets the pace at one tick per second. An interrupt only prints
                        // a stack trace, and the loop goes on to check isDestroyed again.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }



    /**
     * The Handler is built without a Looper argument, so it attaches to the looper of the thread
     * that creates the activity. handleMessage runs there, which is why it may set text on the
     * views.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // HH gives a two-digit 24-hour value, 00 to 23. The date built on the next line is
            // reused below for the date text.
            SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
            Date date = new Date();
            String hour = hourFormat.format(date);
            shi.setText(hour);
            // mm and ss each give two digits, 00 to 59. Minute and second each read the clock
            // again through their own Date.
            SimpleDateFormat minuteFormat = new SimpleDateFormat("mm");
            Date minuteDate = new Date();
            String minute = minuteFormat.format(minuteDate);
            fen.setText(minute);
            SimpleDateFormat secondFormat = new SimpleDateFormat("ss");
            Date secondDate = new Date();
            String second = secondFormat.format(secondDate);
            miao.setText(second);
            // The year is padded to four digits and the month and day to two, with literal
            // characters between them.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            String day = dateFormat.format(date);
            riqi.setText(day);
        }
    };
}
