/*
 * Connects SetProfileBirthUI's five bound view fields to the views in its inflated layout. The
 * constructor looks up each id in source and casts the view to the field's declared type.
 * Utils.findRequiredViewAsType fails when an id is missing or the view has another type, and names
 * the quoted field in the message. unbind nulls every field along with the stored target.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.HorizontalSelectView;

public class SetProfileBirthUI_ViewBinding implements Unbinder {
  private SetProfileBirthUI target;

  @UiThread
  public SetProfileBirthUI_ViewBinding(SetProfileBirthUI target, View source) {
    this.target = target;

    target.iv_profile_birth_icon = Utils.findRequiredViewAsType(source, R.id.iv_profile_birth_icon, "field 'iv_profile_birth_icon'", ImageView.class);
    target.hs_profile_birth_day = Utils.findRequiredViewAsType(source, R.id.hs_profile_birth_day, "field 'hs_profile_birth_day'", HorizontalSelectView.class);
    target.hs_profile_birth_month = Utils.findRequiredViewAsType(source, R.id.hs_profile_birth_month, "field 'hs_profile_birth_month'", HorizontalSelectView.class);
    target.hs_profile_birth_year = Utils.findRequiredViewAsType(source, R.id.hs_profile_birth_year, "field 'hs_profile_birth_year'", HorizontalSelectView.class);
    target.tv_profile_birth_next = Utils.findRequiredViewAsType(source, R.id.tv_profile_birth_next, "field 'tv_profile_birth_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetProfileBirthUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the null check above and
    // throws instead of running twice.
    this.target = null;

    target.iv_profile_birth_icon = null;
    target.hs_profile_birth_day = null;
    target.hs_profile_birth_month = null;
    target.hs_profile_birth_year = null;
    target.tv_profile_birth_next = null;
  }
}
