/*
 * Checks the settings rows. The two policy rows, and a third page reached through
 * PrivacyActivity.start, each load an HTML asset into a WebView and then pass the app name to the
 * page's script. The feedback row refuses empty text and then hands a mail intent on.
 */
package top.wid.gets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import top.wid.gets.activty.FeedbackActivity;
import top.wid.gets.activty.PrivacyActivity;
import top.wid.gets.ad.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Taps a row of the settings screen, opened from the main menu, and starts what it asks for. */
    private static Activity openFromSettings(int row) {
        // Ads off, so the screens opened here skip their banners.
        AdSettings.closeAd = true;
        Activity settings = ToolScreensTest.open(R.id.setting);
        settings.findViewById(row).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Only the feedback row is expected to open FeedbackActivity; every other row passed in
        // here must open PrivacyActivity.
        Class<? extends Activity> screen = row == R.id.feedback ? FeedbackActivity.class : PrivacyActivity.class;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertPage(Activity page, String title, String asset) {
        assertEquals(title, ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTitleView().getText().toString());
        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        assertEquals("file:///android_asset/" + asset, web.getLastLoadedUrl());
        // Robolectric does not finish loading a page by itself, so the test calls the client's
        // onPageFinished. That must evaluate textModify with the app name quoted.
        web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());
        assertEquals("textModify('" + page.getString(R.string.app_name) + "')", web.getLastEvaluatedJavascript());
    }

    @Test
    public void privacyPagesLoadTheirAssets() throws Exception {
        assertPage(openFromSettings(R.id.layoutPrivacy), "隐私政策", "privacy_policy.html");
        assertPage(openFromSettings(R.id.policy), "用户协议", "user_agreement.html");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing 2 opens the page titled 购买须知, which loads vip.html.
        PrivacyActivity.start(main, 2);
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertPage(Robolectric.buildActivity(PrivacyActivity.class, vip).setup().get(), "购买须知", "vip.html");
        // AssetManager.open throws for a missing asset, so this loop proves that all four files
        // are packaged, page.js included.
        for (String asset : new String[]{"privacy_policy.html", "user_agreement.html", "vip.html", "page.js"}) {
            main.getAssets().open(asset).close();
        }
    }

    @Test
    public void feedbackNeedsTextThenHandsOnMail() {
        Activity feedback = openFromSettings(R.id.feedback);
        feedback.findViewById(R.id.send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Empty text shows the toast and starts no mail app.
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.content)).setText("很好用");
        // After text is typed, the send becomes an ACTION_SENDTO intent carrying the typed text as
        // its body.
        feedback.findViewById(R.id.send).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + feedback.getString(R.string.feedback_email), mail.getDataString());
        assertEquals(feedback.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
