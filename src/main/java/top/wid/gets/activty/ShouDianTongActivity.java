/*
 * Uses the camera flash as a torch, switched on and off by one image that changes its picture to
 * match. torchOn holds the current direction: the click handler reads it to pick on or off, and
 * onDestroy reads it to switch the torch off when the screen closes. A back button in the top bar
 * finishes the activity, and a banner ad is loaded below.
 */
package top.wid.gets.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import top.wid.gets.R;
import top.wid.gets.ad.AdActivity;

public class ShouDianTongActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.kaiguan)
    ImageView kaiguan;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private CameraManager cameraManager;

    /**
     * Holds the state last set by the switch. It turns on only when setTorchMode did not throw.
     */
    protected boolean torchOn = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoudiantong;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("手电筒");
        // cameraManager has to be set here before any tap, because both the switch and onDestroy
        // call it.
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        kaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!torchOn) {
                    try {
                        // If this call throws CameraAccessException, torchOn stays false and the
                        // icon stays as it was, so the next tap tries to switch on again.
                        cameraManager.setTorchMode("0", true);
                        torchOn = true;
                        kaiguan.setBackgroundResource(R.mipmap.anniuniu1);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        cameraManager.setTorchMode("0", false);
                        // Each icon is applied only when switching did not throw.
                        kaiguan.setBackgroundResource(R.mipmap.kaiguan);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                    // This runs after the try, so torchOn becomes false even when switching off
                    // threw.
                    torchOn = false;
                }
            }
        });
        loadAd();
        showBannerAd(bannerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The torch is switched off only when this screen last switched it on.
        if (torchOn) {
            try {
                cameraManager.setTorchMode("0", false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
