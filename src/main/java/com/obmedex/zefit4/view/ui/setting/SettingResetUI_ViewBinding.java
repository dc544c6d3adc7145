/*
 * Holds the reset screen's TextView and ImageView in its fields for as long as the layout lives,
 * and releases them on unbind, which may run only once.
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

/**
 * Binds the fields of {@link SettingResetUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingResetUI_ViewBinding implements Unbinder {
  private SettingResetUI target;

  @UiThread
  public SettingResetUI_ViewBinding(SettingResetUI target, View source) {
    this.target = target;

    // The TextView is bound before the ImageView; a failure on the first leaves the second unset.
    target.tv_setting_reset = Utils.findRequiredViewAsType(source, R.id.tv_setting_reset, "field 'tv_setting_reset'", TextView.class);
    target.iv_setting_reset_img = Utils.findRequiredViewAsType(source, R.id.iv_setting_reset_img, "field 'iv_setting_reset_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingResetUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first makes the null check above trip on a second call.
    this.target = null;

    target.tv_setting_reset = null;
    target.iv_setting_reset_img = null;
  }
}
