/*
 * Connects the open-bluetooth tip screen to its views: the constructor looks up the tip image and
 * the next text view in the inflated layout and stores them in the screen's fields, and unbind
 * clears them again.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

public class SettingConnectOpenBluetoothTipUI_ViewBinding implements Unbinder {
  private SettingConnectOpenBluetoothTipUI target;

  @UiThread
  public SettingConnectOpenBluetoothTipUI_ViewBinding(SettingConnectOpenBluetoothTipUI target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.iv_setting_connect_open_bluetooth_tip = Utils.findRequiredViewAsType(source, R.id.iv_setting_connect_open_bluetooth_tip, "field 'iv_setting_connect_open_bluetooth_tip'", ImageView.class);
    target.tv_setting_connect_open_bluetooth_next = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_open_bluetooth_next, "field 'tv_setting_connect_open_bluetooth_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingConnectOpenBluetoothTipUI target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_setting_connect_open_bluetooth_tip = null;
    target.tv_setting_connect_open_bluetooth_next = null;
  }
}
