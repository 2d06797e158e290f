/*
 * Opens each tool screen the way a user does, through the main menu, and checks its behaviour
 * while the main looper is advanced in fake time. adsOn sets up, before each test, the state the
 * splash would leave behind. open and start tap a menu entry, build the screen that was started
 * and run its posted work. find, intentClass, idle and open are shared with PlayerAndPreviewTest,
 * SettingsTest and StartExample.
 */
package top.wid.gets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.wid.gets.activty.JiFenBanActivity;
import top.wid.gets.activty.JiShiQiActivity;
import top.wid.gets.activty.SettingActivity;
import top.wid.gets.activty.ShiZhongActivity;
import top.wid.gets.activty.ShouDianTongActivity;
import top.wid.gets.activty.SuiJiShuActivity;
import top.wid.gets.activty.ZhiChiActivity;
import top.wid.gets.ad.AdSdkManager;
import top.wid.gets.ad.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    /** The state the splash leaves behind: ads on, the ad SDK started. */
    @Before
    public void adsOn() {
        // Ads on, with an app name set, because the SDK config reads appName.
        AdSettings.closeAd = false;
        AdSettings.setAppName("工具箱");
        AdSdkManager.initSdk(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
                // A failed SDK start fails the test at once instead of leaving banner checks to
                // fail later.
                throw new AssertionError(message);
            }
        });
    }

    /** Taps the main menu's entry and starts the screen that it asks for. */
    static <T extends Activity> T open(int entry) {
        // The same as start, minus the controller, for tests that never drive the lifecycle
        // further.
        return ToolScreensTest.<T>start(entry).get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(int entry) {
        // A fresh MainActivity for each call, so the only started intent is the one this tap
        // produced.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The cast is unchecked; the caller's type T must match the screen that the entry opens.
        ActivityController<T> screen = (ActivityController<T>) Robolectric.buildActivity(intentClass(intent), intent).setup();
        // Runs work the screen posted during setup, such as the banner load.
        idle(Duration.ZERO);
        return screen;
    }

    static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // Turns the intent's component name back into an Activity class; an unknown name fails
            // the test.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mainMenuOpensEachScreen() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu is the parent of the first entry, and its children must appear in the same
        // order as SCREENS in MainActivity.
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.jishiqi).getParent();
        List<Class<?>> screens = List.of(JiShiQiActivity.class, ShiZhongActivity.class,
                ShouDianTongActivity.class, SuiJiShuActivity.class, ZhiChiActivity.class,
                JiFenBanActivity.class, SettingActivity.class);
        // One child per screen: an extra view in the menu would shift every index.
        assertEquals(screens.size(), menu.getChildCount());
        for (int i = 0; i < screens.size(); i++) {
            menu.getChildAt(i).performClick();
            assertEquals(screens.get(i).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bannerShownUnlessAdsClosed() {
        Activity screen = open(R.id.shoudiantong);
        // With ads on, the banner container holds exactly one view.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.bannerView)).getChildCount());
        // Closed ads leave a newly opened screen's banner container empty.
        AdSettings.closeAd = true;
        screen = open(R.id.shoudiantong);
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.bannerView)).getChildCount());
    }

    @Test
    public void timerCountsDownPickedTimeAndStops() {
        Activity timer = open(R.id.jishiqi);
        // The timer starts at ten minutes.
        assertEquals("00 : 10 : 00", text(timer, R.id.shijian));
        timer.findViewById(R.id.shuru).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's three wheels share one parent; the first is taken as hours, the second as
        // minutes and the third as seconds, so 0, 1 and 5 make 00 : 01 : 05.
        ViewGroup wheels = (ViewGroup) find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(0);
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);
        ((NumberPicker) wheels.getChildAt(2)).setValue(5);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertEquals("00 : 01 : 05", text(timer, R.id.shuru));

        timer.findViewById(R.id.kaishi).performClick();
        assertEquals("停止计时", text(timer, R.id.kaishi));
        // One second of looper time takes 00 : 01 : 05 down to 00 : 01 : 04.
        idle(Duration.ofSeconds(1));
        assertEquals("00 : 01 : 04", text(timer, R.id.shijian));
        timer.findViewById(R.id.kaishi).performClick();
        // While stopped, 3 s pass with no change to the display.
        idle(Duration.ofSeconds(3));
        assertEquals("00 : 01 : 04", text(timer, R.id.shijian));
        assertEquals("开始计时", text(timer, R.id.kaishi));
        timer.findViewById(R.id.kaishi).performClick();
        // 66 s covers the rest of the time whether counting resumes from 1:04 or from 1:05. The
        // display must then stay at zero and the button must reset.
        idle(Duration.ofSeconds(66));
        assertEquals("00 : 00 : 00", text(timer, R.id.shijian));
        assertEquals("开始计时", text(timer, R.id.kaishi));
    }

    /** The first view under root, depth first, that matches. */
    static View find(View root, Predicate<View> matches) {
        // Pre-order, depth first: the root is tested before its children, and the first match
        // wins.
        if (matches.test(root)) {
            return root;
        }
        // Only a ViewGroup has children; any other view ends the search here with null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        // Null when nothing in the tree matches.
        return null;
    }

    @Test
    public void clockShowsTimeEverySecondInLandscape() throws Exception {
        ActivityController<Activity> screen = start(R.id.shizhong);
        Activity clock = screen.get();
        // The clock requests landscape and keeps the screen on.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, clock.getRequestedOrientation());
        assertTrue((clock.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The displayed time follows the real clock, so real time has to pass and not only looper
        // time.
        Thread.sleep(100);
        idle(Duration.ZERO);
        String second = text(clock, R.id.miao);
        assertTrue(text(clock, R.id.shi).matches("\\d\\d") && second.matches("\\d\\d"));
        assertTrue(text(clock, R.id.riqi).matches("\\d{4}年\\d\\d月\\d\\d日"));
        // Over a second of real time plus one second of looper time, so the seconds field must
        // change.
        Thread.sleep(1100);
        idle(Duration.ofSeconds(1));
        assertNotEquals(second, text(clock, R.id.miao));
        clock.findViewById(R.id.anniu).performClick();
        assertTrue(clock.isFinishing());
        // After destroy the ticker must stop posting. The looper is idled once and, after more
        // real time, must have nothing queued.
        screen.pause().stop().destroy();
        Thread.sleep(1100);
        idle(Duration.ZERO);
        Thread.sleep(1100);
        assertTrue("ticker stopped", shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void flashlightTogglesTorchAndIcon() throws Exception {
        CameraManager cameras = (CameraManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CAMERA_SERVICE);
        // A camera with id 0 must exist before the torch can be switched.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Activity torch = open(R.id.shoudiantong);
        View button = torch.findViewById(R.id.kaiguan);
        button.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // The button's background swaps between two mipmaps in step with the torch state.
        assertEquals(R.mipmap.anniuniu1, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        assertTrue(!shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.mipmap.kaiguan, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void randomNumberWithinRangeOrToast() {
        Activity random = open(R.id.suijishu);
        ((EditText) random.findViewById(R.id.diyi)).setText("5");
        ((EditText) random.findViewById(R.id.dier)).setText("8");
        // Bounds 5 and 8 give values from 5 to 7; the upper bound is never reached, checked over
        // 30 draws.
        for (int i = 0; i < 30; i++) {
            random.findViewById(R.id.jisui).performClick();
            int value = Integer.parseInt(text(random, R.id.shuzi));
            assertTrue(value >= 5 && value < 8);
        }
        ((EditText) random.findViewById(R.id.dier)).setText("99999999999");
        // A bound too large for an int shows the range toast instead of a number.
        random.findViewById(R.id.jisui).performClick();
        assertEquals("请输入1-1000内的数字", ShadowToast.getTextOfLatestToast());
        ((EditText) random.findViewById(R.id.dier)).setText("5");
        // Equal bounds, 5 and 5, also show the range toast.
        random.findViewById(R.id.jisui).performClick();
        assertEquals("请输入1-1000内的数字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rulerReadingFollowsDrag() {
        Activity ruler = open(R.id.zhichi);
        View scale = ruler.findViewById(R.id.sv);
        List<String> texts = new ArrayList<>();
        // A canvas that only records the text passed to drawText, so the ruler's reading can be
        // read back after draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        long now = SystemClock.uptimeMillis();
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 100, 0));
        // A drag from y 100 to y 388, 288 px in all, must read 2.0cm.
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 388, 0));
        scale.draw(canvas);
        // The reading is the last text drawn.
        assertEquals("2.0cm", texts.get(texts.size() - 1));
    }

    @Test
    public void scoreboardCountsAndTimes() {
        Activity board = open(R.id.jifenban);
        board.findViewById(R.id.shuzi).performClick();
        board.findViewById(R.id.shuzi).performClick();
        board.findViewById(R.id.shuzi1).performClick();
        assertEquals("2", text(board, R.id.shuzi));
        assertEquals("1", text(board, R.id.shuzi1));
        // A Chronometer only ticks while its window is visible, so the window is marked visible
        // before the start.
        board.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        board.findViewById(R.id.kaishi).performClick();
        assertEquals("停止计时", text(board, R.id.kaishi));
        idle(Duration.ofSeconds(3));
        // Three seconds of looper time show as 00:03 in minutes and seconds.
        assertEquals("00:03", text(board, R.id.jishu));
        board.findViewById(R.id.kaishi).performClick();
        idle(Duration.ofSeconds(2));
        // Once stopped, the clock holds 00:03 through 2 more seconds.
        assertEquals("00:03", text(board, R.id.jishu));
        assertEquals("开始计时", text(board, R.id.kaishi));
        board.findViewById(R.id.anniu).performClick();
        assertTrue(board.isFinishing());
    }
}
