/*
 * Opens one tool screen per menu entry by pairing view ids with activity classes by index; the
 * screens use the lifecycle hooks from BaseActivity.
 */
package top.wid.gets;

import android.content.Intent;

import top.wid.gets.activty.JiFenBanActivity;
import top.wid.gets.activty.JiShiQiActivity;
import top.wid.gets.activty.SettingActivity;
import top.wid.gets.activty.ShiZhongActivity;
import top.wid.gets.activty.ShouDianTongActivity;
import top.wid.gets.activty.SuiJiShuActivity;
import top.wid.gets.activty.ZhiChiActivity;
import top.wid.gets.base.BaseActivity;

/**
 * The main menu: one entry per tool screen, and one for the settings.
 */
public class MainActivity extends BaseActivity {
    /**
     * ENTRIES and SCREENS are parallel arrays, so the view at index i opens the class at index i.
     * Both must keep the same length and order: adding an entry to only one array breaks the
     * pairing or throws in the loop.
     */
    private static final int[] ENTRIES = {R.id.jishiqi, R.id.shizhong, R.id.shoudiantong,
            R.id.suijishu, R.id.zhichi, R.id.jifenban, R.id.setting};
    private static final Class<?>[] SCREENS = {JiShiQiActivity.class, ShiZhongActivity.class,
            ShouDianTongActivity.class, SuiJiShuActivity.class, ZhiChiActivity.class,
            JiFenBanActivity.class, SettingActivity.class};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < ENTRIES.length; i++) {
            // The lambda cannot capture the loop counter i, which is not effectively final, so
            // each pass copies its class into a local that the lambda can capture.
            Class<?> screen = SCREENS[i];
            findViewById(ENTRIES[i]).setOnClickListener(v -> startActivity(new Intent(this, screen)));
        }
    }
}
