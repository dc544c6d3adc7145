/*
 * Binds the OTA result screen's two ImageViews and two TextViews to its fields and undoes that on
 * unbind. The target stored by the constructor is the state unbind depends on: it reads it, clears
 * it, then nulls the four fields.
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
 * Binds the fields of {@link SettingOTAResultUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingOTAResultUI_ViewBinding implements Unbinder {
  private SettingOTAResultUI target;

  @UiThread
  public SettingOTAResultUI_ViewBinding(SettingOTAResultUI target, View source) {
    this.target = target;

    // The quoted name only appears in the exception message when the lookup fails.
    target.iv_setting_ota_result_img = Utils.findRequiredViewAsType(source, R.id.iv_setting_ota_result_img, "field 'iv_setting_ota_result_img'", ImageView.class);
    // Bound as a TextView even though the image fields around it are ImageViews.
    target.iv_setting_ota_result_text = Utils.findRequiredViewAsType(source, R.id.iv_setting_ota_result_text, "field 'iv_setting_ota_result_text'", TextView.class);
    target.iv_setting_ota_result_icon = Utils.findRequiredViewAsType(source, R.id.iv_setting_ota_result_icon, "field 'iv_setting_ota_result_icon'", ImageView.class);
    target.tv_setting_ota_result_next = Utils.findRequiredViewAsType(source, R.id.tv_setting_ota_result_next, "field 'tv_setting_ota_result_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingOTAResultUI target = this.target;
    // Once target is null, any further unbind throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_setting_ota_result_img = null;
    target.iv_setting_ota_result_text = null;
    target.iv_setting_ota_result_icon = null;
    target.tv_setting_ota_result_next = null;
  }
}
