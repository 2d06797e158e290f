/*
 * Binds the views of a JiFenBanActivity layout to that activity's fields. The constructor looks up
 * each id in the source view, casts the view to the widget class it expects and stores it on the
 * target, so the fields are ready once the constructor returns.
 */
package top.wid.gets.activty;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.wid.gets.R;

public class JiFenBanActivity_ViewBinding implements Unbinder {
  public JiFenBanActivity_ViewBinding(JiFenBanActivity target, View source) {
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or its view has another class, so the layout and these fields must stay in step.
    target.shuzi = Utils.findRequiredViewAsType(source, R.id.shuzi, "field 'shuzi'", TextView.class);
    target.shuzi1 = Utils.findRequiredViewAsType(source, R.id.shuzi1, "field 'shuzi1'", TextView.class);
    target.jishu = Utils.findRequiredViewAsType(source, R.id.jishu, "field 'jishu'", Chronometer.class);
    target.kaishi = Utils.findRequiredViewAsType(source, R.id.kaishi, "field 'kaishi'", TextView.class);
    target.anniu = Utils.findRequiredViewAsType(source, R.id.anniu, "field 'anniu'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
