/*
 * Connects the single GoalSettingView of the value screen to its field and clears it on unbind;
 * the one stored target links the two steps.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.GoalSettingView;

/**
 * Binds the fields of {@link SettingValueUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingValueUI_ViewBinding implements Unbinder {
  private SettingValueUI target;

  @UiThread
  public SettingValueUI_ViewBinding(SettingValueUI target, View source) {
    this.target = target;

    // The GoalSettingView class must match the view declared under this id in the layout.
    target.gs_setting_heart_rate_value = Utils.findRequiredViewAsType(source, R.id.gs_setting_heart_rate_value, "field 'gs_setting_heart_rate_value'", GoalSettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingValueUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the method throws on any repeated call.
    this.target = null;

    target.gs_setting_heart_rate_value = null;
  }
}
