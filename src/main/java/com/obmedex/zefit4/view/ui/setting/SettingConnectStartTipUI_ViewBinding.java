/*
 * Fills the start tip screen's picture, icon and next text view from its inflated layout, and
 * unbind sets them back to null.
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

public class SettingConnectStartTipUI_ViewBinding implements Unbinder {
  private SettingConnectStartTipUI target;

  @UiThread
  public SettingConnectStartTipUI_ViewBinding(SettingConnectStartTipUI target, View source) {
    this.target = target;

    // A lookup throws with the field name if the id is missing or the view has another type.
    target.iv_zefit4_img = Utils.findRequiredViewAsType(source, R.id.iv_zefit4_img, "field 'iv_zefit4_img'", ImageView.class);
    target.iv_zefit4_icon = Utils.findRequiredViewAsType(source, R.id.iv_zefit4_icon, "field 'iv_zefit4_icon'", ImageView.class);
    target.tv_setting_connect_setup_next = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_setup_next, "field 'tv_setting_connect_setup_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingConnectStartTipUI target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_zefit4_img = null;
    target.iv_zefit4_icon = null;
    target.tv_setting_connect_setup_next = null;
  }
}
