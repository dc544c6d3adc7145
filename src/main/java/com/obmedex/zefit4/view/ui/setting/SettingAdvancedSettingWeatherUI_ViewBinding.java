/*
 * Hooks the weather settings screen's two ListViewItem rows, a TextView and a ToggleButton into
 * its fields, and empties those fields on unbind. Binding happens once in the constructor on the
 * UI thread. unbind uses the kept target reference to clear the same four fields and then refuses
 * a repeat call.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

/**
 * Binds the fields of {@link SettingAdvancedSettingWeatherUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingAdvancedSettingWeatherUI_ViewBinding implements Unbinder {
  private SettingAdvancedSettingWeatherUI target;

  @UiThread
  public SettingAdvancedSettingWeatherUI_ViewBinding(SettingAdvancedSettingWeatherUI target, View source) {
    this.target = target;

    target.clv_setting_advanced_weather_manual = Utils.findRequiredViewAsType(source, R.id.clv_setting_advanced_weather_manual, "field 'clv_setting_advanced_weather_manual'", ListViewItem.class);
    // A plain TextView, unlike the ListViewItem rows around it, so the layout must hold a TextView
    // or one of its subclasses under this id.
    target.tv_setting_advanced_position = Utils.findRequiredViewAsType(source, R.id.tv_setting_advanced_position, "field 'tv_setting_advanced_position'", TextView.class);
    target.clv_setting_advanced_weather_auto = Utils.findRequiredViewAsType(source, R.id.clv_setting_advanced_weather_auto, "field 'clv_setting_advanced_weather_auto'", ListViewItem.class);
    // The only ToggleButton here; its field stays set until unbind nulls it below.
    target.tb_setting_advanced_temperature = Utils.findRequiredViewAsType(source, R.id.tb_setting_advanced_temperature, "field 'tb_setting_advanced_temperature'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdvancedSettingWeatherUI target = this.target;
    // Same once-only guard as in the other bindings: a null target means the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_setting_advanced_weather_manual = null;
    target.tv_setting_advanced_position = null;
    target.clv_setting_advanced_weather_auto = null;
    target.tb_setting_advanced_temperature = null;
  }
}
