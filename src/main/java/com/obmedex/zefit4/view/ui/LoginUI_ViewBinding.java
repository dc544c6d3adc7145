/*
 * Connects LoginUI's view fields to the inflated layout and disconnects them again. The
 * constructor looks up each view by id inside source and assigns it to the matching field, and
 * unbind nulls those same fields. ButterKnife.bind in LoginUI.init locates and creates this class
 * by its name.
 */
package com.obmedex.zefit4.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

public class LoginUI_ViewBinding implements Unbinder {
  private LoginUI target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has another type;
   * the quoted field name appears in that error message.
   */
  @UiThread
  public LoginUI_ViewBinding(LoginUI target, View source) {
    this.target = target;

    target.rl_login_main = Utils.findRequiredViewAsType(source, R.id.rl_login_main, "field 'rl_login_main'", RelativeLayout.class);
    target.et_login_email = Utils.findRequiredViewAsType(source, R.id.et_login_email, "field 'et_login_email'", EditText.class);
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_login_forgot_password = Utils.findRequiredViewAsType(source, R.id.tv_login_forgot_password, "field 'tv_login_forgot_password'", TextView.class);
    target.rl_login_facebook = Utils.findRequiredViewAsType(source, R.id.rl_login_facebook, "field 'rl_login_facebook'", RelativeLayout.class);
    target.rl_login_twitter = Utils.findRequiredViewAsType(source, R.id.rl_login_twitter, "field 'rl_login_twitter'", RelativeLayout.class);
    target.rl_login_wechat = Utils.findRequiredViewAsType(source, R.id.rl_login_wechat, "field 'rl_login_wechat'", RelativeLayout.class);
    target.rl_login_google = Utils.findRequiredViewAsType(source, R.id.rl_login_google, "field 'rl_login_google'", RelativeLayout.class);
  }

  /**
   * Clearing target first makes a second call fail with IllegalStateException; afterwards the view
   * fields in LoginUI are null, so any later use of them throws NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_login_main = null;
    target.et_login_email = null;
    target.et_login_password = null;
    target.tv_login = null;
    target.tv_login_forgot_password = null;
    target.rl_login_facebook = null;
    target.rl_login_twitter = null;
    target.rl_login_wechat = null;
    target.rl_login_google = null;
  }
}
