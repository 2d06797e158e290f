/*
 * Checks permissions before moving on to LauncherActivity. When requestIfNeeded returns false, the
 * launcher opens at once. Otherwise the callback decides: on grant it opens the launcher, and on
 * denial it only closes. This activity finishes on every path.
 */
package top.wid.gets.activty;

import android.content.Intent;

import top.wid.gets.R;
import top.wid.gets.base.BaseActivity;
import top.wid.gets.view.PermissionHelper;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }



    @Override
    protected void initViews() {
        if (!PermissionHelper.requestIfNeeded(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDenied() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
