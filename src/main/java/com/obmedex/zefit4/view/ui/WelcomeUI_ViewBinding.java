/*
 * Connects WelcomeUI's four view fields to its inflated layout and later releases them. The
 * constructor looks up each view in the source tree by id and type and stores it in the screen.
 * unbind clears those fields and drops the screen. The binding has to be built before unbind is
 * called, and unbind works only once.
 */
package com.obmedex.zefit4.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

/**
 * Binds the fields of {@link WelcomeUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class WelcomeUI_ViewBinding implements Unbinder {
  private WelcomeUI target;

  @UiThread
  public WelcomeUI_ViewBinding(WelcomeUI target, View source) {
    // The screen is stored before the lookups so that unbind can reach it later; if a lookup
    // throws, the fields set before it stay assigned.
    this.target = target;

    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", RelativeLayout.class);
    target.tv_welcome_tip = Utils.findRequiredViewAsType(source, R.id.tv_welcome_tip, "field 'tv_welcome_tip'", TextView.class);
    target.tv_welcome_login = Utils.findRequiredViewAsType(source, R.id.tv_welcome_login, "field 'tv_welcome_login'", TextView.class);
    target.tv_welcome_register = Utils.findRequiredViewAsType(source, R.id.tv_welcome_register, "field 'tv_welcome_register'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeUI target = this.target;
    // A second call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then the screen's fields are nulled so the screen
    // no longer holds the views.
    this.target = null;

    target.ll_bg = null;
    target.tv_welcome_tip = null;
    target.tv_welcome_login = null;
    target.tv_welcome_register = null;
  }
}
