/*
 * Connects the time-format screen's two RelativeLayout rows and their two check ImageViews to its
 * fields, then releases them on unbind. The constructor must finish before the screen touches any
 * of the four fields. After unbind all four are null again, so the screen must not use them past
 * that point.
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

/**
 * Binds the fields of {@link SettingAdvancedSettingTimeFormatUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingAdvancedSettingTimeFormatUI_ViewBinding implements Unbinder {
  private SettingAdvancedSettingTimeFormatUI target;

  @UiThread
  public SettingAdvancedSettingTimeFormatUI_ViewBinding(SettingAdvancedSettingTimeFormatUI target, View source) {
    this.target = target;

    // Each lookup searches source by id, casts to the given class, and puts the quoted field name
    // into the error message when the view is absent.
    target.rl_setting_advanced_settings_time_12th = Utils.findRequiredViewAsType(source, R.id.rl_setting_advanced_settings_time_12th, "field 'rl_setting_advanced_settings_time_12th'", RelativeLayout.class);
    target.rl_setting_advanced_settings_time_24th = Utils.findRequiredViewAsType(source, R.id.rl_setting_advanced_settings_time_24th, "field 'rl_setting_advanced_settings_time_24th'", RelativeLayout.class);
    target.iv_setting_advanced_settings_time_12th_check = Utils.findRequiredViewAsType(source, R.id.iv_setting_advanced_settings_time_12th_check, "field 'iv_setting_advanced_settings_time_12th_check'", ImageView.class);
    target.iv_setting_advanced_settings_time_24th_check = Utils.findRequiredViewAsType(source, R.id.iv_setting_advanced_settings_time_24th_check, "field 'iv_setting_advanced_settings_time_24th_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdvancedSettingTimeFormatUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check above, so
    // the four fields are only ever cleared once.
    this.target = null;

    target.rl_setting_advanced_settings_time_12th = null;
    target.rl_setting_advanced_settings_time_24th = null;
    target.iv_setting_advanced_settings_time_12th_check = null;
    target.iv_setting_advanced_settings_time_24th_check = null;
  }
}
