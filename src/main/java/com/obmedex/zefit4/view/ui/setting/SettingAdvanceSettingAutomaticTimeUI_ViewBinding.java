/*
 * Connects seven views of the automatic time layout to the fields of
 * SettingAdvanceSettingAutomaticTimeUI and clears them again. The constructor runs once, on the UI
 * thread, with the inflated layout as source, and unbind undoes it exactly once. Between the two
 * calls the target holds the views. Code in the target that reads them after unbind sees null.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.AutomaticTimeView;

/**
 * Binds the fields of {@link SettingAdvanceSettingAutomaticTimeUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingAdvanceSettingAutomaticTimeUI_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Null marks bindings already cleared, which unbind
   * checks before doing anything else.
   */
  private SettingAdvanceSettingAutomaticTimeUI target;

  /**
   * Each id is looked up under source and cast to the given class. The quoted field name goes into
   * the exception message, so a failure names the field that had no matching view.
   */
  @UiThread
  public SettingAdvanceSettingAutomaticTimeUI_ViewBinding(SettingAdvanceSettingAutomaticTimeUI target, View source) {
    this.target = target;

    target.ll_setting_advanced_settings_automatic_reduce_increase = Utils.findRequiredViewAsType(source, R.id.ll_setting_advanced_settings_automatic_reduce_increase, "field 'll_setting_advanced_settings_automatic_reduce_increase'", LinearLayout.class);
    target.iv_setting_advanced_settings_automatic_reduce = Utils.findRequiredViewAsType(source, R.id.iv_setting_advanced_settings_automatic_reduce, "field 'iv_setting_advanced_settings_automatic_reduce'", ImageView.class);
    target.iv_setting_advanced_settings_automatic_increase = Utils.findRequiredViewAsType(source, R.id.iv_setting_advanced_settings_automatic_increase, "field 'iv_setting_advanced_settings_automatic_increase'", ImageView.class);
    target.atv_setting_advanced_settings_automatic_rotate = Utils.findRequiredViewAsType(source, R.id.atv_setting_advanced_settings_automatic_rotate, "field 'atv_setting_advanced_settings_automatic_rotate'", AutomaticTimeView.class);
    target.tv_setting_advanced_settings_automatic_start = Utils.findRequiredViewAsType(source, R.id.tv_setting_advanced_settings_automatic_start, "field 'tv_setting_advanced_settings_automatic_start'", TextView.class);
    target.tv_setting_advanced_settings_automatic_next = Utils.findRequiredViewAsType(source, R.id.tv_setting_advanced_settings_automatic_next, "field 'tv_setting_advanced_settings_automatic_next'", TextView.class);
    target.tv_setting_advanced_settings_automatic_tip = Utils.findRequiredViewAsType(source, R.id.tv_setting_advanced_settings_automatic_tip, "field 'tv_setting_advanced_settings_automatic_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdvanceSettingAutomaticTimeUI target = this.target;
    // A second unbind throws rather than silently doing nothing, since the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so once unbind returns this binding keeps no reference
    // to the screen.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the screen keeps no views of a
    // layout it is leaving. A view bound above needs its matching line here too.
    target.ll_setting_advanced_settings_automatic_reduce_increase = null;
    target.iv_setting_advanced_settings_automatic_reduce = null;
    target.iv_setting_advanced_settings_automatic_increase = null;
    target.atv_setting_advanced_settings_automatic_rotate = null;
    target.tv_setting_advanced_settings_automatic_start = null;
    target.tv_setting_advanced_settings_automatic_next = null;
    target.tv_setting_advanced_settings_automatic_tip = null;
  }
}
