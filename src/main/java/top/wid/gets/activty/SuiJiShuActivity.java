/*
 * Draws a random integer from two bounds typed into two fields and shows it in the shuzi view.
 * Input that fails to parse or falls outside the accepted range shows a hint toast instead. The
 * top-bar button finishes the activity, and a banner ad is loaded below.
 */
package top.wid.gets.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Random;

import top.wid.gets.R;
import top.wid.gets.ad.AdActivity;

public class SuiJiShuActivity extends AdActivity {

    @BindView(R.id.shuzi)
    TextView shuzi;
    @BindView(R.id.jisui)
    TextView jisui;
    @BindView(R.id.diyi)
    EditText diyi;
    @BindView(R.id.dier)
    EditText dier;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suijishu;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("随机数");
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jisui.setOnClickListener(new View.OnClickListener() {
            // The bounds are fields of the listener, not locals. They start at 0, and an emptied
            // field keeps the value from the previous tap.
            private int minValue;
            private int maxValue;

            @Override
            public void onClick(View v) {
                try {
                    String minText = diyi.getText().toString();
                    // An empty field skips parsing, so its bound keeps its earlier value.
                    if (minText != null && !minText.isEmpty()) {
                        minValue = Integer.parseInt(minText);
                    }
                    String maxText = dier.getText().toString();
                    if (maxText != null && !maxText.isEmpty()) {
                        maxValue = Integer.parseInt(maxText);
                    }
                } catch (NumberFormatException e) {
                    // Text that is no number, or a value outside int range, gets the hint.
                    Toast.makeText(mContext, "请输入1-1000内的数字", Toast.LENGTH_SHORT).show();
                    // The tap ends here and shuzi keeps its old text.
                    return;
                }
                // Max must be greater than min and below 1000. Min has no lower limit, so it may
                // be negative. Example: min 5 and max 10 pass, while min 10 and max 10 fail.
                if (maxValue - minValue > 0 && maxValue < 1000) {

                    Random random = new Random();
                    // nextInt(max - min) returns 0 up to max - min - 1, so the result runs from
                    // min to max minus one. With 5 and 10 it is one of 5 to 9.
                    int randomValue = random.nextInt(maxValue - minValue) + minValue;
                    shuzi.setText(randomValue + "");
                } else {
                    Toast.makeText(mContext, "请输入1-1000内的数字", Toast.LENGTH_SHORT).show();
                }
            }
        });
        loadAd();
        showBannerAd(bannerView);
    }
}
