/*
 * Binds the progress bar field of SettingOTAUpdatingUI to its view in the inflated layout and
 * clears it on unbind. The lookup throws if the id is absent or the view is not a ProgressBar. A
 * second unbind throws because the first one nulled target.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

public class SettingOTAUpdatingUI_ViewBinding implements Unbinder {
  private SettingOTAUpdatingUI target;

  @UiThread
  public SettingOTAUpdatingUI_ViewBinding(SettingOTAUpdatingUI target, View source) {
    this.target = target;

    target.pb_setting_ota_updating = Utils.findRequiredViewAsType(source, R.id.pb_setting_ota_updating, "field 'pb_setting_ota_updating'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingOTAUpdatingUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_setting_ota_updating = null;
  }
}
