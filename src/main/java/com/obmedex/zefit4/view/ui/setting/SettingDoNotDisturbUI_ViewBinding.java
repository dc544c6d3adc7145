/*
 * ButterKnife binder that looks up the two ListViewItem rows of SettingDoNotDisturbUI in the
 * inflated layout, assigns them to its fields, and clears them again on unbind.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

public class SettingDoNotDisturbUI_ViewBinding implements Unbinder {
  private SettingDoNotDisturbUI target;

  @UiThread
  public SettingDoNotDisturbUI_ViewBinding(SettingDoNotDisturbUI target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or of another type, so the layout must
    // hold both ids as ListViewItem.
    target.clv_setting_do_not_disturb_item = Utils.findRequiredViewAsType(source, R.id.clv_setting_do_not_disturb_item, "field 'clv_setting_do_not_disturb_item'", ListViewItem.class);
    target.clv_setting_do_not_disturb_time = Utils.findRequiredViewAsType(source, R.id.clv_setting_do_not_disturb_time, "field 'clv_setting_do_not_disturb_time'", ListViewItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingDoNotDisturbUI target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_setting_do_not_disturb_item = null;
    target.clv_setting_do_not_disturb_time = null;
  }
}
