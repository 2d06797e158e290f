/*
 * Binds the bannerView, topbar, shijian, shuru and kaishi fields of a JiShiQiActivity to the views
 * with the same ids in the source view. Each lookup throws with the quoted field name if the id is
 * missing or its view has another class.
 */
package top.wid.gets.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import top.wid.gets.R;

public class JiShiQiActivity_ViewBinding implements Unbinder {
  public JiShiQiActivity_ViewBinding(JiShiQiActivity target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
    target.shuru = Utils.findRequiredViewAsType(source, R.id.shuru, "field 'shuru'", TextView.class);
    target.kaishi = Utils.findRequiredViewAsType(source, R.id.kaishi, "field 'kaishi'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
