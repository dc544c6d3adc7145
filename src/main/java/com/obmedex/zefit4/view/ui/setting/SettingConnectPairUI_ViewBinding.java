/*
 * Attaches the pair screen's device image and next text view from its inflated layout to the
 * screen's fields, and unbind detaches them again.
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

public class SettingConnectPairUI_ViewBinding implements Unbinder {
  private SettingConnectPairUI target;

  @UiThread
  public SettingConnectPairUI_ViewBinding(SettingConnectPairUI target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw an exception naming the field.
    target.iv_setting_connect_pair_img = Utils.findRequiredViewAsType(source, R.id.iv_setting_connect_pair_img, "field 'iv_setting_connect_pair_img'", ImageView.class);
    target.tv_setting_connect_pair_next = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_pair_next, "field 'tv_setting_connect_pair_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingConnectPairUI target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of quietly
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_setting_connect_pair_img = null;
    target.tv_setting_connect_pair_next = null;
  }
}
