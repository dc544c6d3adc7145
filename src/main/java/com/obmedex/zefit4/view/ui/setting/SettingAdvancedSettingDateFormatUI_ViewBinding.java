/*
 * Connects the three date-order rows of the date format layout, and their check images, to
 * SettingAdvancedSettingDateFormatUI, and clears them again. Construction binds on the UI thread
 * from the inflated layout. unbind, called once, drops every reference.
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
 * Binds the fields of {@link SettingAdvancedSettingDateFormatUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingAdvancedSettingDateFormatUI_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind; null means the bindings were cleared.
   */
  private SettingAdvancedSettingDateFormatUI target;

  @UiThread
  public SettingAdvancedSettingDateFormatUI_ViewBinding(SettingAdvancedSettingDateFormatUI target, View source) {
    this.target = target;

    target.rl_setting_advanced_settings_date_dmy = Utils.findRequiredViewAsType(source, R.id.rl_setting_advanced_settings_date_dmy, "field 'rl_setting_advanced_settings_date_dmy'", RelativeLayout.class);
    target.iv_setting_advanced_settings_date_dmy_check = Utils.findRequiredViewAsType(source, R.id.iv_setting_advanced_settings_date_dmy_check, "field 'iv_setting_advanced_settings_date_dmy_check'", ImageView.class);
    target.rl_setting_advanced_settings_date_mdy = Utils.findRequiredViewAsType(source, R.id.rl_setting_advanced_settings_date_mdy, "field 'rl_setting_advanced_settings_date_mdy'", RelativeLayout.class);
    target.iv_setting_advanced_settings_date_mdy_check = Utils.findRequiredViewAsType(source, R.id.iv_setting_advanced_settings_date_mdy_check, "field 'iv_setting_advanced_settings_date_mdy_check'", ImageView.class);
    target.rl_setting_advanced_settings_date_ymd = Utils.findRequiredViewAsType(source, R.id.rl_setting_advanced_settings_date_ymd, "field 'rl_setting_advanced_settings_date_ymd'", RelativeLayout.class);
    // The ymd row's check image is bound from the id iv_setting_advanced_settings_date_ydm_check
    // into the field of the same name.
    target.iv_setting_advanced_settings_date_ydm_check = Utils.findRequiredViewAsType(source, R.id.iv_setting_advanced_settings_date_ydm_check, "field 'iv_setting_advanced_settings_date_ydm_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdvancedSettingDateFormatUI target = this.target;
    // A repeat call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before its fields so this binding holds nothing once unbind returns.
    this.target = null;

    // Nulls each field the constructor set. Adding a bound view means adding its line in both
    // places.
    target.rl_setting_advanced_settings_date_dmy = null;
    target.iv_setting_advanced_settings_date_dmy_check = null;
    target.rl_setting_advanced_settings_date_mdy = null;
    target.iv_setting_advanced_settings_date_mdy_check = null;
    target.rl_setting_advanced_settings_date_ymd = null;
    target.iv_setting_advanced_settings_date_ydm_check = null;
  }
}
