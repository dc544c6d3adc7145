/*
 * Connects SetProfileCountryUI's wheel and OK button fields to the matching views in its inflated
 * layout. The constructor fails through Utils.findRequiredViewAsType when an id is missing or has
 * the wrong type. unbind clears both fields, and a second unbind call throws
 * IllegalStateException.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.wheel.WheelView;

public class SetProfileCountryUI_ViewBinding implements Unbinder {
  private SetProfileCountryUI target;

  @UiThread
  public SetProfileCountryUI_ViewBinding(SetProfileCountryUI target, View source) {
    this.target = target;

    target.wv_profile_country_select = Utils.findRequiredViewAsType(source, R.id.wv_profile_country_select, "field 'wv_profile_country_select'", WheelView.class);
    target.tv_profile_avatar_ok = Utils.findRequiredViewAsType(source, R.id.tv_profile_avatar_ok, "field 'tv_profile_avatar_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetProfileCountryUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind call is caught by the null check above.
    this.target = null;

    target.wv_profile_country_select = null;
    target.tv_profile_avatar_ok = null;
  }
}
