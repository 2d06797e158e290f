/*
 * Wires the feedback, policy and layoutPrivacy views of a SettingActivity layout to its viewClick
 * method. Each view is looked up by id, with an exception if it is missing, and gets a listener
 * that passes the clicked view on, so viewClick can choose by id.
 */
package top.wid.gets.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.wid.gets.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target, View view) {
    View view1;
    view1 = Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap opens only one screen.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.policy, "method 'viewClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
