/*
 * Fills the view fields of a SetProfileHeightUI with the views found by resource id under the
 * given source view, and empties them again on unbind. The constructor must run before the screen
 * touches those fields. Unbind may be called only once per binding object.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.HeightRulerView;

public class SetProfileHeightUI_ViewBinding implements Unbinder {
  private SetProfileHeightUI target;

  @UiThread
  public SetProfileHeightUI_ViewBinding(SetProfileHeightUI target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class,
    // so one bad layout stops the whole binding; the quoted field name goes into that error
    // message.
    target.tv_profile_height_value = Utils.findRequiredViewAsType(source, R.id.tv_profile_height_value, "field 'tv_profile_height_value'", TextView.class);
    target.tv_profile_height_unit = Utils.findRequiredViewAsType(source, R.id.tv_profile_height_unit, "field 'tv_profile_height_unit'", TextView.class);
    target.tv_profile_unit_cm = Utils.findRequiredViewAsType(source, R.id.tv_profile_unit_cm, "field 'tv_profile_unit_cm'", TextView.class);
    target.tv_profile_unit_fit_in = Utils.findRequiredViewAsType(source, R.id.tv_profile_unit_fit_in, "field 'tv_profile_unit_fit_in'", TextView.class);
    target.tv_profile_height_next = Utils.findRequiredViewAsType(source, R.id.tv_profile_height_next, "field 'tv_profile_height_next'", TextView.class);
    // The ruler is the only field bound as a custom widget type; the other five are plain
    // TextViews.
    target.hr_profile_height_select = Utils.findRequiredViewAsType(source, R.id.hr_profile_height_select, "field 'hr_profile_height_select'", HeightRulerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    SetProfileHeightUI target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran, so a second
    // call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding holds no reference to
    // the screen afterwards.
    this.target = null;

    target.tv_profile_height_value = null;
    target.tv_profile_height_unit = null;
    target.tv_profile_unit_cm = null;
    target.tv_profile_unit_fit_in = null;
    target.tv_profile_height_next = null;
    target.hr_profile_height_select = null;
  }
}
