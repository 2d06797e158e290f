/*
 * Assigns the scale view, banner container and close image to ZhiChiActivity's fields by id,
 * checking each one's type. The scale view's failure message names it sv, not scaleView. unbind
 * does nothing.
 */
package top.wid.gets.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.wid.gets.R;

public class ZhiChiActivity_ViewBinding implements Unbinder {
    public ZhiChiActivity_ViewBinding(ZhiChiActivity target, View source) {
        target.scaleView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScaleView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.anniu = Utils.findRequiredViewAsType(source, R.id.anniu, "field 'anniu'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
