/*
 * Hosts a ScaleView, an image that finishes the activity, and a banner ad below. initViews uses
 * all three bound fields, so they must be bound before it runs.
 */
package top.wid.gets.activty;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import top.wid.gets.R;
import top.wid.gets.ad.AdActivity;

public class ZhiChiActivity extends AdActivity {
    @BindView(R.id.sv)
    ScaleView scaleView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.anniu)
    ImageView anniu;
    private Canvas canvas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhichi;
    }

    @Override
    protected void initViews() {

        anniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        canvas = new Canvas();
        scaleView.draw(canvas);
        loadAd();
        showBannerAd(bannerView);
    }
}
