/*
 * Replacement for NiceVideoPlayer's TxVideoPlayerController (not served): the title, a play/pause
 * button and a button that makes the player fill the screen.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private NiceVideoPlayer player;

    /**
     * The library's controller also shows a seek bar and play times, and none of these buttons
     * leaves full screen.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 16, 24, 16);
        addView(title, new LayoutParams(-1, -2, Gravity.TOP));
        LinearLayout bar = new LinearLayout(context);
        Button play = new Button(context);
        play.setText("暂停");
        play.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
                play.setText("播放");
            } else {
                player.restart();
                play.setText("暂停");
            }
        });
        Button full = new Button(context);
        full.setText("全屏");
        full.setOnClickListener(v -> player.enterFullScreen());
        bar.addView(play);
        bar.addView(full);
        addView(bar, new LayoutParams(-2, -2, Gravity.BOTTOM));
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
