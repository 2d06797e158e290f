/*
 * Drives the start-up flow against a local stub of the config server. The steps are
 * StartActivity's permission request, LauncherActivity fetching api/queryConfigByKey and applying
 * the answer to AdSettings, and then MainActivity. Each test sets the stub's status and body with
 * serve before it builds screens, and the handler records every request body. runUntil and
 * runLauncher advance the main looper in fake time until the HTTP answer, which comes on another
 * thread, has been handled.
 */
package top.wid.gets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import top.wid.gets.activty.LauncherActivity;
import top.wid.gets.activty.StartActivity;
import top.wid.gets.ad.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private HttpServer server;
    /**
     * The body of every request, in order of arrival; tests count them or compare the exact form
     * body.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * The handler reads status and answer on each request, so serve can change them between
     * launches within one test.
     */
    private int status;
    private String answer;

    @Before
    public void startServer() throws Exception {
        // Every test starts with ads on, whatever an earlier test left behind.
        AdSettings.closeAd = false;
        // The stub listens on the port of base_url, the URL that App gives RxHttp, so the app's
        // requests reach the stub.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // answer must be set by serve before any request arrives. The length passed to
            // sendResponseHeaders matches the body that is written.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // stop(0) closes at once, so the next test can bind the same port.
        server.stop(0);
    }

    private void serve(int status, String answer) {
        this.status = status;
        this.answer = answer;
    }

    static void runUntil(BooleanSupplier done) {
        // At most 300 rounds of 100 ms of looper time, about 30 s in all. Each round also sleeps 5
        // ms of real time so the HTTP thread can answer. If done is still false at the end, the
        // test fails with "timed out".
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper until the screen opens the next one, which it returns. */
    static Intent runLauncher(Activity launcher) {
        ShadowActivity shadow = shadowOf(launcher);
        // peek leaves the intent in place, so getNextStartedActivity can take it and return it.
        runUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Launches StartActivity from the launcher and answers its permission request. */
    static StartActivity startAndAnswer(int answer) {
        // A MAIN/LAUNCHER intent, as the home screen sends it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // The system's permission dialog is an activity too: the user answers it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(start).getNextStartedActivity().getAction());
        // Every requested permission gets the same answer, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, answer);
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs the work the result posted, such as starting the launcher and finishing
        // StartActivity.
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    @Test
    public void launchWithPermissionFetchesConfigShowsSplashThenMain() {
        // A full config. closeAd 0 keeps ads on, and meizu and baidu arrive as strings that must
        // come out as the ints 7 and 9.
        serve(200, "{\"code\":200,\"closeAd\":0,\"obj\":{\"appName\":\"工具箱\",\"huawei\":\"h1\","
                + "\"vivo\":\"v1\",\"xiaomi\":\"x1\",\"oppo\":\"o1\",\"meizu\":\"7\",\"baidu\":\"9\"}}");
        StartActivity start = startAndAnswer(PackageManager.PERMISSION_GRANTED);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        FrameLayout container = launcher.findViewById(R.id.splash_container);
        // One child in splash_container means the splash ad was shown.
        runUntil(() -> container.getChildCount() == 1);
        // Exactly one request was made, with the package name as the key form field.
        assertEquals(List.of("key=top.wid.gets"), requests);
        assertEquals("工具箱", AdSettings.appName);
        assertEquals("h1", AdSettings.huaweiId);
        assertEquals("o1", AdSettings.oppoId);
        assertEquals(7, AdSettings.meizuId);
        assertEquals(9, AdSettings.baiduId);
        assertFalse(AdSettings.closeAd);
        assertEquals(MainActivity.class.getName(), runLauncher(launcher).getComponent().getClassName());
    }

    @Test
    public void deniedPermissionClosesWithoutLauncher() {
        StartActivity start = startAndAnswer(PackageManager.PERMISSION_DENIED);
        assertTrue(start.isFinishing());
        // A denial finishes StartActivity and starts nothing, not even the permission screen a
        // second time.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    private LauncherActivity launcher() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    @Test
    public void serverErrorGivesThreeRequestsThenMain() {
        // Every request gets 503 with an empty body. The launcher asks three times in all and
        // still opens MainActivity.
        serve(503, "");
        assertEquals(MainActivity.class.getName(), runLauncher(launcher()).getComponent().getClassName());
        assertEquals(3, requests.size());
    }

    /** The channel resource is "huawei": the server's closeAd decides unless it is -1. */
    @Test
    public void configRules() {
        // Per this table, code 200 with closeAd 1 or 0 is taken as given. With -1, a huawei entry
        // of 1.1 closes ads and 1.0 leaves them on. Code 500 with closeAd 1 ends with ads closed.
        String[][] cases = {
                // code, closeAd, huawei entry, expected closeAd
                {"200", "1", "1.0", "true"},
                {"200", "0", "1.1", "false"},
                {"200", "-1", "1.1", "true"},
                {"200", "-1", "1.0", "false"},
                {"500", "1", "1.0", "true"},
        };
        for (String[] c : cases) {
            // Starting from the opposite of the expected value proves that the launcher wrote
            // closeAd, rather than it being left over.
            AdSettings.closeAd = !Boolean.parseBoolean(c[3]);
            // The HTTP status is always 200; only the JSON code field carries c[0].
            serve(200, "{\"code\":" + c[0] + ",\"closeAd\":" + c[1] + ",\"obj\":{\"appName\":\"a\",\"huawei\":\"" + c[2] + "\"}}");
            runLauncher(launcher());
            assertEquals(String.join(",", c), Boolean.parseBoolean(c[3]), AdSettings.closeAd);
        }
        // An id that does not parse leaves the previous one in place.
        AdSettings.meizuId = 3;
        serve(200, "{\"code\":200,\"closeAd\":1,\"obj\":{\"meizu\":\"x\",\"baidu\":\"12\"}}");
        runLauncher(launcher());
        assertEquals(3, AdSettings.meizuId);
        assertEquals(12, AdSettings.baiduId);
    }

    @Test
    public void closedAdsGoToMainWithoutSplash() {
        // closeAd 1 means no splash ad: the launcher goes straight on to MainActivity.
        serve(200, "{\"code\":200,\"closeAd\":1,\"obj\":{\"appName\":\"a\"}}");
        LauncherActivity launcher = launcher();
        assertEquals(MainActivity.class.getName(), runLauncher(launcher).getComponent().getClassName());
        assertEquals(0, ((FrameLayout) launcher.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void failedAdInitTurnsAdsOffAndGoesToMain() throws Exception {
        // Clears the SDK's initSuccess field, so this launch starts the SDK afresh whatever an
        // earlier start left there.
        java.lang.reflect.Field initSuccess = TTAdSdk.class.getDeclaredField("initSuccess");
        initSuccess.setAccessible(true);
        initSuccess.set(null, false);
        // Without an app name the ad SDK refuses to start.
        serve(200, "{\"code\":200,\"closeAd\":0,\"obj\":{}}");
        LauncherActivity launcher = launcher();
        assertEquals(MainActivity.class.getName(), runLauncher(launcher).getComponent().getClassName());
        // The failed start also sets closeAd, so later screens skip their ads.
        assertTrue(AdSettings.closeAd);
        assertFalse(TTAdSdk.isInitSuccess());
        assertEquals(0, ((FrameLayout) launcher.findViewById(R.id.splash_container)).getChildCount());
    }
}
