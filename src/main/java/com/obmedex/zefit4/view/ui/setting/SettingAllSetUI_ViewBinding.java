/*
 * Attaches the all-set screen's GifView and two TextViews to its fields once its layout exists,
 * and detaches them on unbind. The constructor writes each field in order. unbind copies target to
 * a local, clears the stored reference and then nulls the three fields.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.GifView;

/**
 * Binds the fields of {@link SettingAllSetUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingAllSetUI_ViewBinding implements Unbinder {
  private SettingAllSetUI target;

  @UiThread
  public SettingAllSetUI_ViewBinding(SettingAllSetUI target, View source) {
    this.target = target;

    // GifView is a project widget, so the view declared under this id in the layout must be of
    // that class.
    target.gv_set_all_set_content = Utils.findRequiredViewAsType(source, R.id.gv_set_all_set_content, "field 'gv_set_all_set_content'", GifView.class);
    target.tv_set_all_set_title = Utils.findRequiredViewAsType(source, R.id.tv_set_all_set_title, "field 'tv_set_all_set_title'", TextView.class);
    target.tv_set_all_set_next = Utils.findRequiredViewAsType(source, R.id.tv_set_all_set_next, "field 'tv_set_all_set_next'", TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version, or these fields
   * stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingAllSetUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled so the screen keeps no views after unbind.
    target.gv_set_all_set_content = null;
    target.tv_set_all_set_title = null;
    target.tv_set_all_set_next = null;
  }
}
