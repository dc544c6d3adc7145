/*
 * Wires three ListViewItem rows of the preset-sleep settings screen into the screen object and
 * later detaches them. The constructor fills the target's fields right after its layout is built,
 * and unbind clears them again. The private target reference is the shared state that lets unbind
 * run only once.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

/**
 * Binds the fields of {@link SettingAdvancedSettingPresetSleepUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingAdvancedSettingPresetSleepUI_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled; null once unbind has run.
   */
  private SettingAdvancedSettingPresetSleepUI target;

  @UiThread
  public SettingAdvancedSettingPresetSleepUI_ViewBinding(SettingAdvancedSettingPresetSleepUI target, View source) {
    this.target = target;

    target.clv_setting_advanced_presetSleep_enable = Utils.findRequiredViewAsType(source, R.id.clv_setting_advanced_presetSleep_enable, "field 'clv_setting_advanced_presetSleep_enable'", ListViewItem.class);
    target.clv_setting_advanced_presetSleep_bedTime = Utils.findRequiredViewAsType(source, R.id.clv_setting_advanced_presetSleep_bedTime, "field 'clv_setting_advanced_presetSleep_bedTime'", ListViewItem.class);
    target.clv_setting_advanced_presetSleep_awakeTime = Utils.findRequiredViewAsType(source, R.id.clv_setting_advanced_presetSleep_awakeTime, "field 'clv_setting_advanced_presetSleep_awakeTime'", ListViewItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdvancedSettingPresetSleepUI target = this.target;
    // A second unbind call lands here and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the screen's references to its views once the layout is gone.
    target.clv_setting_advanced_presetSleep_enable = null;
    target.clv_setting_advanced_presetSleep_bedTime = null;
    target.clv_setting_advanced_presetSleep_awakeTime = null;
  }
}
