/*
 * Wires the eight view fields of SettingNotificationsShockUI to the views of its inflated layout
 * and later clears them. ButterKnife.bind(this, middle) in the screen's init reaches this class.
 * The constructor looks up each id under the given source view, casts the view to the field's type
 * and stores it on the target. unbind detaches the target and sets every field back to null, so
 * each constructor call pairs with at most one successful unbind.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

public class SettingNotificationsShockUI_ViewBinding implements Unbinder {
  /**
   * Held so unbind knows which screen to clear; it is null once unbound.
   */
  private SettingNotificationsShockUI target;

  @UiThread
  public SettingNotificationsShockUI_ViewBinding(SettingNotificationsShockUI target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the quoted field in the message. A layout change therefore fails at bind time,
    // not at first use of the field.
    target.iv_setting_notifications_shock_no_vibration_select = Utils.findRequiredViewAsType(source, R.id.iv_setting_notifications_shock_no_vibration_select, "field 'iv_setting_notifications_shock_no_vibration_select'", ImageView.class);
    target.rl_setting_notifications_shock_no_vibration = Utils.findRequiredViewAsType(source, R.id.rl_setting_notifications_shock_no_vibration, "field 'rl_setting_notifications_shock_no_vibration'", RelativeLayout.class);
    target.iv_setting_notifications_shock_always_vibration_select = Utils.findRequiredViewAsType(source, R.id.iv_setting_notifications_shock_always_vibration_select, "field 'iv_setting_notifications_shock_always_vibration_select'", ImageView.class);
    target.rl_setting_notifications_shock_always_vibration = Utils.findRequiredViewAsType(source, R.id.rl_setting_notifications_shock_always_vibration, "field 'rl_setting_notifications_shock_always_vibration'", RelativeLayout.class);
    target.iv_setting_notifications_shock_single_vibration_select = Utils.findRequiredViewAsType(source, R.id.iv_setting_notifications_shock_single_vibration_select, "field 'iv_setting_notifications_shock_single_vibration_select'", ImageView.class);
    target.rl_setting_notifications_shock_single_vibration = Utils.findRequiredViewAsType(source, R.id.rl_setting_notifications_shock_single_vibration, "field 'rl_setting_notifications_shock_single_vibration'", RelativeLayout.class);
    target.iv_setting_notifications_shock_double_vibration_select = Utils.findRequiredViewAsType(source, R.id.iv_setting_notifications_shock_double_vibration_select, "field 'iv_setting_notifications_shock_double_vibration_select'", ImageView.class);
    target.rl_setting_notifications_shock_double_vibration = Utils.findRequiredViewAsType(source, R.id.rl_setting_notifications_shock_double_vibration, "field 'rl_setting_notifications_shock_double_vibration'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNotificationsShockUI target = this.target;
    // A second call finds target already null and throws here, because the first call nulled it on
    // the next line before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the screen's references to the views, so they cannot be used after
    // unbinding without binding again.
    target.iv_setting_notifications_shock_no_vibration_select = null;
    target.rl_setting_notifications_shock_no_vibration = null;
    target.iv_setting_notifications_shock_always_vibration_select = null;
    target.rl_setting_notifications_shock_always_vibration = null;
    target.iv_setting_notifications_shock_single_vibration_select = null;
    target.rl_setting_notifications_shock_single_vibration = null;
    target.iv_setting_notifications_shock_double_vibration_select = null;
    target.rl_setting_notifications_shock_double_vibration = null;
  }
}
