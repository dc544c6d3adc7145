/*
 * Connects the @BindView fields of SettingUI to the views of an inflated layout and later releases
 * them. The constructor looks up each of the sixteen views by id and assigns it to the matching
 * field. unbind sets the same fields back to null and can run only once per binding.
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
import com.obmedex.zefit4.view.ui.widget.BatteryIconView;

public class SettingUI_ViewBinding implements Unbinder {
  private SettingUI target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view is not of the given
   * class, and the quoted field name goes into that error text. Every lookup is required, so the
   * layout must contain all sixteen ids.
   */
  @UiThread
  public SettingUI_ViewBinding(SettingUI target, View source) {
    this.target = target;

    target.tv_setting_device_name = Utils.findRequiredViewAsType(source, R.id.tv_setting_device_name, "field 'tv_setting_device_name'", TextView.class);
    target.bi_setting_battery_icon = Utils.findRequiredViewAsType(source, R.id.bi_setting_battery_icon, "field 'bi_setting_battery_icon'", BatteryIconView.class);
    target.tv_setting_sync_time = Utils.findRequiredViewAsType(source, R.id.tv_setting_sync_time, "field 'tv_setting_sync_time'", TextView.class);
    target.ll_setting_update = Utils.findRequiredViewAsType(source, R.id.ll_setting_update, "field 'll_setting_update'", LinearLayout.class);
    target.clv_setting_my_profile = Utils.findRequiredViewAsType(source, R.id.clv_setting_my_profile, "field 'clv_setting_my_profile'", ListViewItem.class);
    target.clv_setting_heart_rate = Utils.findRequiredViewAsType(source, R.id.clv_setting_heart_rate, "field 'clv_setting_heart_rate'", ListViewItem.class);
    target.clv_setting_notifications = Utils.findRequiredViewAsType(source, R.id.clv_setting_notifications, "field 'clv_setting_notifications'", ListViewItem.class);
    target.clv_setting_watch_face = Utils.findRequiredViewAsType(source, R.id.clv_setting_watch_face, "field 'clv_setting_watch_face'", ListViewItem.class);
    target.clv_setting_camera = Utils.findRequiredViewAsType(source, R.id.clv_setting_camera, "field 'clv_setting_camera'", ListViewItem.class);
    target.clv_setting_advanced_setting = Utils.findRequiredViewAsType(source, R.id.clv_setting_advanced_setting, "field 'clv_setting_advanced_setting'", ListViewItem.class);
    target.clv_setting_connect = Utils.findRequiredViewAsType(source, R.id.clv_setting_connect, "field 'clv_setting_connect'", ListViewItem.class);
    target.clv_setting_preset_answers = Utils.findRequiredViewAsType(source, R.id.clv_setting_preset_answers, "field 'clv_setting_preset_answers'", ListViewItem.class);
    target.clv_setting_reset = Utils.findRequiredViewAsType(source, R.id.clv_setting_reset, "field 'clv_setting_reset'", ListViewItem.class);
    target.clv_setting_help = Utils.findRequiredViewAsType(source, R.id.clv_setting_help, "field 'clv_setting_help'", ListViewItem.class);
    target.clv_setting_about_us = Utils.findRequiredViewAsType(source, R.id.clv_setting_about_us, "field 'clv_setting_about_us'", ListViewItem.class);
    target.clv_setting_log_out = Utils.findRequiredViewAsType(source, R.id.clv_setting_log_out, "field 'clv_setting_log_out'", ListViewItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected after unbinding, even if the
    // SettingUI object lives on.
    target.tv_setting_device_name = null;
    target.bi_setting_battery_icon = null;
    target.tv_setting_sync_time = null;
    target.ll_setting_update = null;
    target.clv_setting_my_profile = null;
    target.clv_setting_heart_rate = null;
    target.clv_setting_notifications = null;
    target.clv_setting_watch_face = null;
    target.clv_setting_camera = null;
    target.clv_setting_advanced_setting = null;
    target.clv_setting_connect = null;
    target.clv_setting_preset_answers = null;
    target.clv_setting_reset = null;
    target.clv_setting_help = null;
    target.clv_setting_about_us = null;
    target.clv_setting_log_out = null;
  }
}
