/*
 * Fills the screen's eight @BindView fields from a source view and later sets them back to null.
 * The constructor looks each id up as the declared view type, and unbind drops the target and
 * clears the same eight fields. Neither touches the watchFacesImages list that init builds.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

public class SettingWatchFacesUI_ViewBinding implements Unbinder {
  private SettingWatchFacesUI target;

  @UiThread
  public SettingWatchFacesUI_ViewBinding(SettingWatchFacesUI target, View source) {
    this.target = target;

    target.tv_setting_WF_vertical_text = Utils.findRequiredViewAsType(source, R.id.tv_setting_WF_vertical_text, "field 'tv_setting_WF_vertical_text'", TextView.class);
    target.tv_setting_WF_vertical_line = Utils.findRequiredViewAsType(source, R.id.tv_setting_WF_vertical_line, "field 'tv_setting_WF_vertical_line'", TextView.class);
    target.ll_setting_WF_vertical = Utils.findRequiredViewAsType(source, R.id.ll_setting_WF_vertical, "field 'll_setting_WF_vertical'", LinearLayout.class);
    target.tv_setting_WF_horizontal_text = Utils.findRequiredViewAsType(source, R.id.tv_setting_WF_horizontal_text, "field 'tv_setting_WF_horizontal_text'", TextView.class);
    target.tv_setting_WF_horizontal_line = Utils.findRequiredViewAsType(source, R.id.tv_setting_WF_horizontal_line, "field 'tv_setting_WF_horizontal_line'", TextView.class);
    target.ll_setting_WF_horizontal = Utils.findRequiredViewAsType(source, R.id.ll_setting_WF_horizontal, "field 'll_setting_WF_horizontal'", LinearLayout.class);
    target.ll_setting_WF_vertical_iconShow = Utils.findRequiredViewAsType(source, R.id.ll_setting_WF_vertical_iconShow, "field 'll_setting_WF_vertical_iconShow'", LinearLayout.class);
    target.ll_setting_WF_horizontal_iconShow = Utils.findRequiredViewAsType(source, R.id.ll_setting_WF_horizontal_iconShow, "field 'll_setting_WF_horizontal_iconShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWatchFacesUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the null check instead of
    // clearing the fields twice.
    this.target = null;

    target.tv_setting_WF_vertical_text = null;
    target.tv_setting_WF_vertical_line = null;
    target.ll_setting_WF_vertical = null;
    target.tv_setting_WF_horizontal_text = null;
    target.tv_setting_WF_horizontal_line = null;
    target.ll_setting_WF_horizontal = null;
    target.ll_setting_WF_vertical_iconShow = null;
    target.ll_setting_WF_horizontal_iconShow = null;
  }
}
