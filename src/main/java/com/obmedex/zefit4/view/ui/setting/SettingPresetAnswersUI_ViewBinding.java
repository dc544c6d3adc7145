/*
 * Binds the preset-answers list view into SettingPresetAnswersUI and clears it again on unbind.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

public class SettingPresetAnswersUI_ViewBinding implements Unbinder {
  private SettingPresetAnswersUI target;

  @UiThread
  public SettingPresetAnswersUI_ViewBinding(SettingPresetAnswersUI target, View source) {
    this.target = target;

    // Throws if the source view has no view with this id.
    target.lv_setting_preset_answers = Utils.findRequiredViewAsType(source, R.id.lv_setting_preset_answers, "field 'lv_setting_preset_answers'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPresetAnswersUI target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_setting_preset_answers = null;
  }
}
