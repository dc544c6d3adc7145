/*
 * Looks up the three password entries of ResetPasswordUI in the given root view and writes them
 * into its fields; unbind clears them again. The binding keeps its target until unbind, which may
 * run only once.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.EditViewItem;

/**
 * Binds the fields of {@link ResetPasswordUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class ResetPasswordUI_ViewBinding implements Unbinder {
  private ResetPasswordUI target;

  @UiThread
  public ResetPasswordUI_ViewBinding(ResetPasswordUI target, View source) {
    this.target = target;

    // Each lookup names its field, and that name goes into the error if the view is missing.
    target.ev_reset_password_new = Utils.findRequiredViewAsType(source, R.id.ev_reset_password_new, "field 'ev_reset_password_new'", EditViewItem.class);
    target.ev_reset_password_old = Utils.findRequiredViewAsType(source, R.id.ev_reset_password_old, "field 'ev_reset_password_old'", EditViewItem.class);
    target.ev_reset_password_repeat = Utils.findRequiredViewAsType(source, R.id.ev_reset_password_repeat, "field 'ev_reset_password_repeat'", EditViewItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordUI target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ev_reset_password_new = null;
    target.ev_reset_password_old = null;
    target.ev_reset_password_repeat = null;
  }
}
