/*
 * A settings screen with a banner-ad base class. Its three rows open the feedback screen, the
 * privacy policy or the user agreement; the click wiring is set up by the matching binding class.
 */
package top.wid.gets.activty;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import top.wid.gets.R;
import top.wid.gets.ad.AdActivity;

public class SettingActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
    }

    /**
     * layoutPrivacy opens PrivacyActivity with type 0, the privacy policy. policy passes 1, which
     * PrivacyActivity shows as the user agreement.
     */
    @OnClick({R.id.feedback, R.id.layoutPrivacy, R.id.policy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback: {
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                break;
            }
            case R.id.layoutPrivacy: {
                PrivacyActivity.start(SettingActivity.this, 0);
                break;
            }
            case R.id.policy: {
                PrivacyActivity.start(SettingActivity.this, 1);
                break;
            }
        }
    }
}
