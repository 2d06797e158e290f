/*
 * Shows one of three HTML documents bundled in the app's assets in a WebView, chosen by the int
 * extra that start puts in the intent. After a page has loaded, it fills in the company and app
 * names by calling script functions inside that page. The top bar's back button closes the screen.
 */
package top.wid.gets.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import top.wid.gets.R;
import top.wid.gets.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * type 0 opens the privacy policy, 2 the purchase notes, and any other value, including 1, the
     * user agreement. initData reads the value back with 0 as the default.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = webView.getSettings();
        // JavaScript has to be enabled for the evaluateJavascript calls made after the page loads.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after the asset page has loaded, so the page's setCompany and
                // textModify functions exist. Each call gets a string resource wrapped in single
                // quotes, and its return value is ignored.
                String companyScript = "setCompany('" + getString(R.string.companyname) + "')";
                webView.evaluateJavascript(companyScript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                String appNameScript = "textModify('" + getString(R.string.app_name) + "')";
                webView.evaluateJavascript(appNameScript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == 2) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");

        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

}
