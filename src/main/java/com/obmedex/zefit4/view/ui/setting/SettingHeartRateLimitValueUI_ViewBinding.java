/*
 * Wires the heart-rate limit screen's add and reduce ImageViews and its value TextView into the
 * screen's fields, then clears them on unbind. The constructor binds all three in one pass. unbind
 * nulls them after marking the binding spent.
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
 * Binds the fields of {@link SettingHeartRateLimitValueUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingHeartRateLimitValueUI_ViewBinding implements Unbinder {
  private SettingHeartRateLimitValueUI target;

  @UiThread
  public SettingHeartRateLimitValueUI_ViewBinding(SettingHeartRateLimitValueUI target, View source) {
    this.target = target;

    target.iv_heart_rate_limit_add = Utils.findRequiredViewAsType(source, R.id.iv_heart_rate_limit_add, "field 'iv_heart_rate_limit_add'", ImageView.class);
    // Bound as a TextView, not an ImageView like its neighbours, so the view under this id must be
    // a TextView.
    target.iv_heart_rate_limit_value = Utils.findRequiredViewAsType(source, R.id.iv_heart_rate_limit_value, "field 'iv_heart_rate_limit_value'", TextView.class);
    target.iv_heart_rate_limit_reduce = Utils.findRequiredViewAsType(source, R.id.iv_heart_rate_limit_reduce, "field 'iv_heart_rate_limit_reduce'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingHeartRateLimitValueUI target = this.target;
    // Throws on a repeated unbind, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are cleared so the screen no longer holds its views.
    target.iv_heart_rate_limit_add = null;
    target.iv_heart_rate_limit_value = null;
    target.iv_heart_rate_limit_reduce = null;
  }
}
