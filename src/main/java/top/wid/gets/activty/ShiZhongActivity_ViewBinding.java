/*
 * Fills the clock activity's six view fields from a root view, looking each one up by id and
 * checking its type. Utils.findRequiredViewAsType throws when an id is missing or the view has
 * another type, and its message names the field. unbind clears nothing, so the fields keep their
 * views.
 */
package top.wid.gets.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.wid.gets.R;

public class ShiZhongActivity_ViewBinding implements Unbinder {
    public ShiZhongActivity_ViewBinding(ShiZhongActivity target, View source) {
        target.shi = Utils.findRequiredViewAsType(source, R.id.shi, "field 'shi'", TextView.class);
        target.fen = Utils.findRequiredViewAsType(source, R.id.fen, "field 'fen'", TextView.class);
        target.miao = Utils.findRequiredViewAsType(source, R.id.miao, "field 'miao'", TextView.class);
        target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
        target.anniu = Utils.findRequiredViewAsType(source, R.id.anniu, "field 'anniu'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
