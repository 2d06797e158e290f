/*
 * Fixes the order in which every screen is built. Subclasses supply only a layout id and override
 * initViews, initData or doOnBackPressed, instead of overriding onCreate.
 */
package top.wid.gets.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the screen's layout, binds its views through the screen's _ViewBinding class, then runs
 * the initViews and initData hooks.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout and the hooks, so initViews can already use mContext.
        mContext = this;
        setContentView(getLayoutId());
        // Binding has to follow setContentView, so that the @BindView fields are filled before
        // initViews reads them.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Subclasses override this to intercept back, and call this version to keep the default
     * behaviour.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
