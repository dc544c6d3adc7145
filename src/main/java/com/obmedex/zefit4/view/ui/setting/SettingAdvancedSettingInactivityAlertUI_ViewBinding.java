/*
 * Connects six of the inactivity screen's fields to views in an inflated layout and clears them
 * again. The constructor looks each view up by id in source and casts it to the field's type, and
 * unbind sets every field back to null; the seven day toggles are not covered, since the screen
 * finds them itself in init.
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
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

public class SettingAdvancedSettingInactivityAlertUI_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled; set to null by unbind, which marks this binding as used up.
   */
  private SettingAdvancedSettingInactivityAlertUI target;

  @UiThread
  public SettingAdvancedSettingInactivityAlertUI_ViewBinding(
      SettingAdvancedSettingInactivityAlertUI target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must hold all six views; the quoted string names the field in that error.
    target.clv_setting_AD_inactivity_alert_switch = Utils.findRequiredViewAsType(source, R.id.clv_setting_AD_inactivity_alert_switch, "field 'clv_setting_AD_inactivity_alert_switch'", ListViewItem.class);
    target.clv_setting_AD_inactivity_alert_interval = Utils.findRequiredViewAsType(source, R.id.clv_setting_AD_inactivity_alert_interval, "field 'clv_setting_AD_inactivity_alert_interval'", ListViewItem.class);
    target.clv_setting_AD_inactivity_alert_start = Utils.findRequiredViewAsType(source, R.id.clv_setting_AD_inactivity_alert_start, "field 'clv_setting_AD_inactivity_alert_start'", ListViewItem.class);
    target.clv_setting_AD_inactivity_alert_end = Utils.findRequiredViewAsType(source, R.id.clv_setting_AD_inactivity_alert_end, "field 'clv_setting_AD_inactivity_alert_end'", ListViewItem.class);
    target.tv_setting_AD_inactivity_alert_cycle_name = Utils.findRequiredViewAsType(source, R.id.tv_setting_AD_inactivity_alert_cycle_name, "field 'tv_setting_AD_inactivity_alert_cycle_name'", TextView.class);
    target.ll_setting_AD_inactivity_alert_cycle = Utils.findRequiredViewAsType(source, R.id.ll_setting_AD_inactivity_alert_cycle, "field 'll_setting_AD_inactivity_alert_cycle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdvancedSettingInactivityAlertUI target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the screen object lives on;
    // the fields must not be used after this.
    target.clv_setting_AD_inactivity_alert_switch = null;
    target.clv_setting_AD_inactivity_alert_interval = null;
    target.clv_setting_AD_inactivity_alert_start = null;
    target.clv_setting_AD_inactivity_alert_end = null;
    target.tv_setting_AD_inactivity_alert_cycle_name = null;
    target.ll_setting_AD_inactivity_alert_cycle = null;
  }
}
