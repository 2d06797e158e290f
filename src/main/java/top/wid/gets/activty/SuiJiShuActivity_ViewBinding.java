/*
 * Fills the random-number screen's six view fields: the result text, the trigger text, the two
 * input fields, the banner container and the top bar. Each is looked up by id and checked for its
 * type, and a failure names the field. unbind does nothing, so the activity keeps every reference.
 */
package top.wid.gets.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import top.wid.gets.R;

public class SuiJiShuActivity_ViewBinding implements Unbinder {
    public SuiJiShuActivity_ViewBinding(SuiJiShuActivity target, View source) {
        target.shuzi = Utils.findRequiredViewAsType(source, R.id.shuzi, "field 'shuzi'", TextView.class);
        target.jisui = Utils.findRequiredViewAsType(source, R.id.jisui, "field 'jisui'", TextView.class);
        target.diyi = Utils.findRequiredViewAsType(source, R.id.diyi, "field 'diyi'", EditText.class);
        target.dier = Utils.findRequiredViewAsType(source, R.id.dier, "field 'dier'", EditText.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
