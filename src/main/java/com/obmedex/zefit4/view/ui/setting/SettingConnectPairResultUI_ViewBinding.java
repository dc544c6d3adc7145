/*
 * Connects the pair-result screen's success and failure LinearLayouts and its three TextViews to
 * the screen's fields, and drops them on unbind. Every lookup is required, so the layout must
 * contain all five ids. unbind clears all five fields after detaching target.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

/**
 * Binds the fields of {@link SettingConnectPairResultUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingConnectPairResultUI_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; its null state marks the binding as spent.
   */
  private SettingConnectPairResultUI target;

  @UiThread
  public SettingConnectPairResultUI_ViewBinding(SettingConnectPairResultUI target, View source) {
    this.target = target;

    // The success and failure panels are both required, so removing either one from the layout
    // breaks binding for the whole screen.
    target.ll_setting_connect_pair_result_success = Utils.findRequiredViewAsType(source, R.id.ll_setting_connect_pair_result_success, "field 'll_setting_connect_pair_result_success'", LinearLayout.class);
    target.ll_setting_connect_pair_result_fail = Utils.findRequiredViewAsType(source, R.id.ll_setting_connect_pair_result_fail, "field 'll_setting_connect_pair_result_fail'", LinearLayout.class);
    target.tv_setting_connect_pair_result_next = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_pair_result_next, "field 'tv_setting_connect_pair_result_next'", TextView.class);
    target.tv_setting_connect_pair_result_try_again = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_pair_result_try_again, "field 'tv_setting_connect_pair_result_try_again'", TextView.class);
    target.tv_setting_connect_pair_result_enable_bluetooth_tip = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_pair_result_enable_bluetooth_tip, "field 'tv_setting_connect_pair_result_enable_bluetooth_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingConnectPairResultUI target = this.target;
    // Calling unbind twice throws IllegalStateException rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, one for each lookup in the constructor.
    target.ll_setting_connect_pair_result_success = null;
    target.ll_setting_connect_pair_result_fail = null;
    target.tv_setting_connect_pair_result_next = null;
    target.tv_setting_connect_pair_result_try_again = null;
    target.tv_setting_connect_pair_result_enable_bluetooth_tip = null;
  }
}
