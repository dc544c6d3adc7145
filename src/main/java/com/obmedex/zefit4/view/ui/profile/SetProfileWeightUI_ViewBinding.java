/*
 * Binds SetProfileWeightUI's six view fields, the dial included, to views found by id in its
 * layout. unbind nulls them again and may be called only once.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.WeightDialView;

public class SetProfileWeightUI_ViewBinding implements Unbinder {
  private SetProfileWeightUI target;

  @UiThread
  public SetProfileWeightUI_ViewBinding(SetProfileWeightUI target, View source) {
    this.target = target;

    // Each field needs a view with that id and type under source; the quoted text names the field
    // in ButterKnife's error when the lookup fails.
    target.tv_profile_weight_value = Utils.findRequiredViewAsType(source, R.id.tv_profile_weight_value, "field 'tv_profile_weight_value'", TextView.class);
    target.tv_profile_weight_unit = Utils.findRequiredViewAsType(source, R.id.tv_profile_weight_unit, "field 'tv_profile_weight_unit'", TextView.class);
    target.wd_profile_weight_select = Utils.findRequiredViewAsType(source, R.id.wd_profile_weight_select, "field 'wd_profile_weight_select'", WeightDialView.class);
    target.tv_profile_unit_kg = Utils.findRequiredViewAsType(source, R.id.tv_profile_unit_kg, "field 'tv_profile_unit_kg'", TextView.class);
    target.tv_profile_unit_lbs = Utils.findRequiredViewAsType(source, R.id.tv_profile_unit_lbs, "field 'tv_profile_unit_lbs'", TextView.class);
    target.tv_profile_weight_next = Utils.findRequiredViewAsType(source, R.id.tv_profile_weight_next, "field 'tv_profile_weight_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetProfileWeightUI target = this.target;
    // Calling unbind twice ends here with an IllegalStateException, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_profile_weight_value = null;
    target.tv_profile_weight_unit = null;
    target.wd_profile_weight_select = null;
    target.tv_profile_unit_kg = null;
    target.tv_profile_unit_lbs = null;
    target.tv_profile_weight_next = null;
  }
}
