/*
 * Ties five ListViewItem rows of the heart-rate settings screen to its fields and clears them on
 * unbind. All five share the ListViewItem type, so every row id in the layout must name that
 * custom view. The binding keeps its target until unbind, which then refuses any second call.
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
 * Binds the fields of {@link SettingHeartRateUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingHeartRateUI_ViewBinding implements Unbinder {
  private SettingHeartRateUI target;

  @UiThread
  public SettingHeartRateUI_ViewBinding(SettingHeartRateUI target, View source) {
    this.target = target;

    // Rows are looked up one after another; the first absent id throws and leaves the later fields
    // unset.
    target.clv_setting_heartRate_autoTrack = Utils.findRequiredViewAsType(source, R.id.clv_setting_heartRate_autoTrack, "field 'clv_setting_heartRate_autoTrack'", ListViewItem.class);
    target.clv_setting_heartRate_frequency = Utils.findRequiredViewAsType(source, R.id.clv_setting_heartRate_frequency, "field 'clv_setting_heartRate_frequency'", ListViewItem.class);
    target.clv_setting_heartRate_rangeAlert = Utils.findRequiredViewAsType(source, R.id.clv_setting_heartRate_rangeAlert, "field 'clv_setting_heartRate_rangeAlert'", ListViewItem.class);
    target.clv_setting_heartRate_lowLimit = Utils.findRequiredViewAsType(source, R.id.clv_setting_heartRate_lowLimit, "field 'clv_setting_heartRate_lowLimit'", ListViewItem.class);
    target.clv_setting_heartRate_hightLimit = Utils.findRequiredViewAsType(source, R.id.clv_setting_heartRate_hightLimit, "field 'clv_setting_heartRate_hightLimit'", ListViewItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingHeartRateUI target = this.target;
    // The null check on the stored target is the only guard against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields go back to null, matching the five lookups in the constructor.
    target.clv_setting_heartRate_autoTrack = null;
    target.clv_setting_heartRate_frequency = null;
    target.clv_setting_heartRate_rangeAlert = null;
    target.clv_setting_heartRate_lowLimit = null;
    target.clv_setting_heartRate_hightLimit = null;
  }
}
