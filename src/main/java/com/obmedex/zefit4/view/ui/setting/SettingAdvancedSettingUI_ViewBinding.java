/*
 * Connects the seventeen ListViewItem fields of a SettingAdvancedSettingUI to the views of its
 * inflated layout, and later clears them again. The constructor looks each id up under source and
 * assigns the view to the target's field. unbind drops its own reference and nulls every one of
 * those fields. Each binding can be unbound only once, and the UI's rows stay null afterwards
 * until it is bound again.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

public class SettingAdvancedSettingUI_ViewBinding implements Unbinder {
  /**
   * The UI whose fields are filled. It is set in the constructor and set to null by unbind, which
   * is how a second unbind is detected.
   */
  private SettingAdvancedSettingUI target;

  /**
   * Looks up every row by id inside source and checks that it is a ListViewItem.
   * Utils.findRequiredViewAsType throws when an id is missing or the view has another type, and
   * its string argument names the field in that error. source must already hold the inflated
   * layout, and this must run on the UI thread.
   */
  @UiThread
  public SettingAdvancedSettingUI_ViewBinding(SettingAdvancedSettingUI target, View source) {
    this.target = target;

    target.clv_setting_advancedSettings_autoSync = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_autoSync, "field 'clv_setting_advancedSettings_autoSync'", ListViewItem.class);
    target.clv_setting_advancedSettings_inactivityAlert = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_inactivityAlert, "field 'clv_setting_advancedSettings_inactivityAlert'", ListViewItem.class);
    target.clv_setting_advancedSettings_presetSleep = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_presetSleep, "field 'clv_setting_advancedSettings_presetSleep'", ListViewItem.class);
    target.clv_setting_advancedSettings_caloriesType = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_caloriesType, "field 'clv_setting_advancedSettings_caloriesType'", ListViewItem.class);
    target.clv_setting_advancedSettings_weather = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_weather, "field 'clv_setting_advancedSettings_weather'", ListViewItem.class);
    target.clv_setting_advancedSettings_date_format = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_date_format, "field 'clv_setting_advancedSettings_date_format'", ListViewItem.class);
    target.clv_setting_advancedSettings_time_format = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_time_format, "field 'clv_setting_advancedSettings_time_format'", ListViewItem.class);
    target.clv_setting_advancedSettings_automatic_time = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_automatic_time, "field 'clv_setting_advancedSettings_automatic_time'", ListViewItem.class);
    target.clv_setting_advancedSettings_raise_awake = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_raise_awake, "field 'clv_setting_advancedSettings_raise_awake'", ListViewItem.class);
    target.clv_setting_advancedSettings_wearing_habits = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_wearing_habits, "field 'clv_setting_advancedSettings_wearing_habits'", ListViewItem.class);
    target.clv_setting_advancedSettings_left_handy_mode = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_left_handy_mode, "field 'clv_setting_advancedSettings_left_handy_mode'", ListViewItem.class);
    target.clv_setting_advancedSettings_snooze = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_snooze, "field 'clv_setting_advancedSettings_snooze'", ListViewItem.class);
    target.clv_setting_advancedSettings_power_off_mode = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_power_off_mode, "field 'clv_setting_advancedSettings_power_off_mode'", ListViewItem.class);
    target.clv_setting_advancedSettings_timezone = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_timezone, "field 'clv_setting_advancedSettings_timezone'", ListViewItem.class);
    target.clv_setting_advancedSettings_do_not_disturb = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_do_not_disturb, "field 'clv_setting_advancedSettings_do_not_disturb'", ListViewItem.class);
    target.clv_setting_advancedSettings_text_size = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_text_size, "field 'clv_setting_advancedSettings_text_size'", ListViewItem.class);
    target.clv_setting_advancedSettings_analog_mode = Utils.findRequiredViewAsType(source, R.id.clv_setting_advancedSettings_analog_mode, "field 'clv_setting_advancedSettings_analog_mode'", ListViewItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdvancedSettingUI target = this.target;
    // Guards against a second unbind: once target is null, the bindings were already cleared, so
    // the call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference held here is dropped first; the local copy still reaches the UI so its fields
    // can be nulled below.
    this.target = null;

    // Nulling every row lets these views be released along with the layout. After this, any use of
    // the fields in SettingAdvancedSettingUI meets null until the UI is bound again.
    target.clv_setting_advancedSettings_autoSync = null;
    target.clv_setting_advancedSettings_inactivityAlert = null;
    target.clv_setting_advancedSettings_presetSleep = null;
    target.clv_setting_advancedSettings_caloriesType = null;
    target.clv_setting_advancedSettings_weather = null;
    target.clv_setting_advancedSettings_date_format = null;
    target.clv_setting_advancedSettings_time_format = null;
    target.clv_setting_advancedSettings_automatic_time = null;
    target.clv_setting_advancedSettings_raise_awake = null;
    target.clv_setting_advancedSettings_wearing_habits = null;
    target.clv_setting_advancedSettings_left_handy_mode = null;
    target.clv_setting_advancedSettings_snooze = null;
    target.clv_setting_advancedSettings_power_off_mode = null;
    target.clv_setting_advancedSettings_timezone = null;
    target.clv_setting_advancedSettings_do_not_disturb = null;
    target.clv_setting_advancedSettings_text_size = null;
    target.clv_setting_advancedSettings_analog_mode = null;
  }
}
