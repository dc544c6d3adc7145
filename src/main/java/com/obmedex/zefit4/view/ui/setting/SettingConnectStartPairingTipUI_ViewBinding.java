/*
 * Binds the start-pairing tip screen's tip text, image and next text view from its inflated layout
 * into the screen's fields, and unbind releases them.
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

public class SettingConnectStartPairingTipUI_ViewBinding implements Unbinder {
  private SettingConnectStartPairingTipUI target;

  @UiThread
  public SettingConnectStartPairingTipUI_ViewBinding(SettingConnectStartPairingTipUI target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is not of the requested
    // type, and the message names the field.
    target.tv_setting_connect_start_setup_tip = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_start_setup_tip, "field 'tv_setting_connect_start_setup_tip'", TextView.class);
    target.iv_setting_connect_start_setup_img = Utils.findRequiredViewAsType(source, R.id.iv_setting_connect_start_setup_img, "field 'iv_setting_connect_start_setup_img'", ImageView.class);
    target.tv_setting_connect_setup_next = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_setup_next, "field 'tv_setting_connect_setup_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingConnectStartPairingTipUI target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_setting_connect_start_setup_tip = null;
    target.iv_setting_connect_start_setup_img = null;
    target.tv_setting_connect_setup_next = null;
  }
}
